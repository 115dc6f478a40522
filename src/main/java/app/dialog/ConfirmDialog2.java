/*
 * Builds a two-button confirmation alert whose title, message and button labels are stored in the
 * argument bundle, so they survive the fragment being recreated. The static factories fill the
 * bundle, and onCreateDialog reads it back. The positive button sends result code 152 and the
 * negative one 151 through sendResult, and both then dismiss the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import jp.co.syvovan.calraro.R;

public class ConfirmDialog2 extends BaseDialogFragment {

    /**
     * The cancel label is stored as null, so the negative button falls back to the default cancel
     * text.
     */
    public static ConfirmDialog2 createWithOkLabel(String title, String message, String labelOkButton) {
        return createWithLabels(title, message, labelOkButton, null);
    }

    public static ConfirmDialog2 createWithLabels(String title, String message, String labelOkButton, String labelCancelButton) {
        ConfirmDialog2 df = new ConfirmDialog2();
        Bundle args = new Bundle();
        args.putString("mTitle", title);
        args.putString("mMessage", message);
        args.putString("mLabelOkButton", labelOkButton);
        args.putString("mLabelCancelButton", labelCancelButton);
        df.setArguments(args);
        return df;
    }

    /**
     * Both labels are null, so both buttons show the default ok and cancel texts.
     */
    public static ConfirmDialog2 create(String title, String message) {
        return createWithOkLabel(title, message, null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogStyle);
        builder.setTitle(args.getString("mTitle"));
        builder.setMessage(args.getString("mMessage"));
        // Bundle.getString with a default returns the default when the stored value is null, which
        // is how the factories that pass null get the standard labels.
        builder.setPositiveButton(args.getString("mLabelOkButton", getString(R.string.ok)), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendResult(152);
                dismiss();
            }
        });
        builder.setNegativeButton(args.getString("mLabelCancelButton", getString(R.string.cancel)), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendResult(151);
                dismiss();
            }
        });
        return builder.create();
    }
}
