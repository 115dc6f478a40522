/*
 * Builds the unlock prompt from the strings newInstance stores in its arguments, and reports the
 * user's choice through AlertDialogFragment's listener lookup. The action button sends 152 and the
 * cancel button sends 151, and each is followed by a dismissal that the listener also receives.
 * Backing out or tapping outside goes through onCancel instead, which reports 1.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;

import io.swagger.client.model.User;
import jp.co.syvovan.calraro.R;

/**
 * Asks to unlock locked content (an extra, another cheer) with the user's life or tickets: the
 * action button reports 152 and cancel reports 151.
 */
public class ExtraLockDialog extends BaseDialogFragment {

    public static ExtraLockDialog newInstance(String title, String message, String labelAction, User user) {
        return newInstance(title, message, labelAction, user, false);
    }

    /**
     * With html set, the message is parsed as HTML. The user is the one whose balance is spent.
     */
    public static ExtraLockDialog newInstance(String title, String message, String labelAction, User user, boolean html) {
        ExtraLockDialog fragment = new ExtraLockDialog();
        Bundle args = new Bundle();
        args.putString("mTitle", title);
        args.putString("mMessage", message);
        args.putString("mLabelAction", labelAction);
        args.putBoolean("mIsHtmlMessage", html);
        // These keys must match the ones onCreateDialog reads. The request code that the show
        // methods add later goes into this same bundle, so this bundle has to be set before the
        // dialog is shown.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(args.getString("mTitle"));
        if (args.getBoolean("mIsHtmlMessage")) {
            // In the HTML branch, markup in the message such as bold or line breaks is rendered.
            // The plain branch shows any tags as literal text.
            builder.setMessage(Html.fromHtml(args.getString("mMessage")));
        } else {
            builder.setMessage(args.getString("mMessage"));
        }
        builder.setPositiveButton(args.getString("mLabelAction"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendResult(152);
                // Dismissing the fragment runs onDismiss, so the listener receives
                // onDialogDismissed right after the result code.
                ExtraLockDialog.this.dismiss();
            }
        });
        builder.setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendResult(151);
                ExtraLockDialog.this.dismiss();
            }
        });
        return builder.create();
    }
}
