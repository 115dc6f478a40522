/*
 * Shows a confirm/cancel AlertDialog with a custom view about ticket counts for the passed User.
 * The fixed top count is 1, and the second line shows the user's total tickets before and after
 * one is used, computed by UserTotals.getTotalTickets. Positive sends 152 and negative sends 151
 * through the base class, each followed by dismiss.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.calraro.support.UserTotals;

import io.swagger.client.model.User;

import jp.co.syvovan.calraro.R;

public class UserCountDialog extends BaseDialogFragment {
    public static UserCountDialog newInstance(User user) {
        UserCountDialog fragment = new UserCountDialog();
        Bundle args = new Bundle();
        args.putParcelable("mUser", user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);

        builder.setPositiveButton(getString(R.string.dialog_user_count_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                sendResult(152);
                UserCountDialog.this.dismiss();
            }
        });

        builder.setNegativeButton(getString(R.string.dialog_button_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                sendResult(151);
                UserCountDialog.this.dismiss();
            }
        });
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.dialog_user_count, null);

        final Bundle args = getArguments();
        // Passed to UserTotals.getTotalTickets unchecked, so how a null user is handled depends on
        // that method.
        User user = args.getParcelable("mUser");

        TextView txtTotal = v.findViewById(R.id.textCountTotal);
        // This count is always the fixed value 1, not taken from the user.
        txtTotal.setText(String.valueOf(1));

        TextView txtAll = v.findViewById(R.id.textCountAll);
        // The total is computed twice, once for each side of the arrow. A total of 3 shows "3",
        // the dialog_count_arrow string, then "2".
        txtAll.setText(UserTotals.getTotalTickets(user) + getString(R.string.dialog_count_arrow) + (UserTotals.getTotalTickets(user) - 1));

        builder.setView(v);
        return builder.create();
    }
}
