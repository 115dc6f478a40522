/*
 * Builds a three-button alert dialog around a fixed inflated layout. Each button reports its own
 * result code through sendResult and then dismisses. The fragment keeps no state: its argument
 * bundle is empty, and all text comes from string resources.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import jp.co.syvovan.calraro.R;

public class ChoiceDialog extends BaseDialogFragment {
    /**
     * An empty Bundle is attached so that getArguments() returns a bundle instead of null for any
     * code that reads it.
     */
    public static ChoiceDialog newInstance() {
        ChoiceDialog dialog = new ChoiceDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        androidx.appcompat.app.AlertDialog.Builder builder =
                new androidx.appcompat.app.AlertDialog.Builder(getContext(), R.style.MHDialog);

        // The positive button sends 152, the same code that MessageDialog and
        // TimelineSettingDialog send on confirm, so a receiver can handle all three the same way.
        builder.setPositiveButton(
                getString(R.string.dlg_choice_diag_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendResult(152);
                        dismiss();
                    }
                });

        // The negative (leave) button sends 3 and the neutral (cancel) button sends 151. The
        // labels come from the string resources, not from the builder slot names.
        builder.setNegativeButton(
                getString(R.string.dlg_choice_diag_leave),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        sendResult(3);
                        dismiss();
                    }
                });

        builder.setNeutralButton(
                getString(R.string.dlg_choice_diag_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendResult(151);
                        dismiss();
                    }
                });

        // inject view
        View content =
                LayoutInflater.from(getContext()).inflate(R.layout.dialog_choice_dialog, null);
        // The content was inflated with a null parent because AlertDialog.Builder attaches it
        // itself through setView.
        builder.setView(content);

        return builder.create();
    }
}
