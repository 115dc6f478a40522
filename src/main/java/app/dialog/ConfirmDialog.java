/*
 * Builds a two-button confirmation AlertDialog from title, message and button labels stored in the
 * arguments. It can render the message as HTML. The OK button sends result code 152 and the cancel
 * button sends 151 through the base class's sendResult, and each then dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;

import jp.co.syvovan.calraro.R;

public class ConfirmDialog extends BaseDialogFragment {

    /**
     * The htlm flag is unboxed by putBoolean, so it must be non-null. Null labels are stored as
     * null and fall back to the default strings in onCreateDialog.
     */
    public static ConfirmDialog newInstance(String title, String message, String labelOk,String labelCancel, Boolean htlm) {
        ConfirmDialog fragment = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString("mTitle", title);
        args.putString("mMessage", message);
        args.putString("mLabelOkButton", labelOk);
        args.putString("mLabelCancelButton", labelCancel);
        args.putBoolean("mIsHtmlMessage", htlm);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();

        AlertDialog.Builder builder;

        builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogConfirm);
        builder.setTitle(args.getString("mTitle"));
        // When the flag is set, the message is parsed with Html.fromHtml, so markup such as bold
        // tags is rendered instead of shown literally.
        if (args.getBoolean("mIsHtmlMessage")) {
            builder.setMessage(Html.fromHtml(args.getString("mMessage")));
        } else {
            builder.setMessage(args.getString("mMessage"));
        }
        // The default label applies when the key is missing or holds null, so passing null for
        // labelOk yields the dialog_button_ok string.
        builder.setPositiveButton(args.getString("mLabelOkButton", getString(R.string.dialog_button_ok)), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendResult(152);
                ConfirmDialog.this.dismiss();
            }
        });
        builder.setNegativeButton(args.getString("mLabelCancelButton", getString(R.string.dialog_confirm_cancel)), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel reports 151, the same code the other dialogs here send from their
                // negative buttons.
                sendResult(151);
                ConfirmDialog.this.dismiss();
            }
        });
        return builder.create();
    }
}
