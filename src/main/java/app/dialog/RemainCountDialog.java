/*
 * Shows a confirm/cancel AlertDialog with a custom view showing a remaining count and how it
 * changes. The count is passed through the arguments. The positive button sends 152 and the
 * negative button sends 151 through the base class before dismissing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import jp.co.syvovan.calraro.R;

public class RemainCountDialog extends BaseDialogFragment {
    /**
     * The count is the only argument; onCreateDialog reads it back with a default of 0.
     */
    public static RemainCountDialog newInstance(int remainCount) {
        RemainCountDialog fragment = new RemainCountDialog();
        Bundle args = new Bundle();
        args.putInt("mRemainCount", remainCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getContext(),  R.style.AlertDialogTheme);

        builder.setPositiveButton(getString(R.string.dialog_remain_count_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                sendResult(152);
                RemainCountDialog.this.dismiss();
            }
        });

        builder.setNegativeButton(getString(R.string.dialog_button_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                sendResult(151);
                RemainCountDialog.this.dismiss();
            }
        });
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.dialog_remain_count, null);

        final Bundle args = getArguments();
        // When the key is absent this is 0, so the lines below show "0" and "0" + arrow + "-1".
        int remainCount = args.getInt("mRemainCount", 0);
        TextView txtTotal = v.findViewById(R.id.textTotal);
        txtTotal.setText(String.valueOf(remainCount));

        TextView txtAll = v.findViewById(R.id.textAll);
        // Shows the count before and after one is used. For example, 5 produces "5", then the
        // dialog_count_arrow string, then "4". The parentheses make the subtraction happen before
        // concatenation.
        txtAll.setText(remainCount + getString(R.string.dialog_count_arrow) + (remainCount - 1));

        // The custom view is added alongside the buttons set above, so the dialog shows both.
        builder.setView(v);
        return builder.create();
    }
}
