/*
 * One-button message dialog. newInstance stores the title, the message and an optional button
 * label in the arguments bundle so they survive re-creation, and onCreateDialog reads them back to
 * build an AlertDialog whose message is rendered as HTML. Pressing the button sends result 152 to
 * the requester through sendResult and then dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;

import jp.co.syvovan.calraro.R;

public class MessageDialogFragment extends BaseDialogFragment {
    public MessageDialogFragment() {
    }

    public static MessageDialogFragment newInstance(String title, String message, String labelOkButton) {
        Bundle args = new Bundle();

        args.putString("mTitle", title);
        args.putString("mMessage", message);
        args.putString("mLabelOkButton", labelOkButton);

        MessageDialogFragment fragment = new MessageDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public static MessageDialogFragment newInstance(String title, String message) {

        return newInstance(title, message, null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The message must be non-null, because replaceAll is called on it directly.
        Bundle args = getArguments();

        // The message is shown as HTML, so line breaks become <br> tags
        String message = args.getString("mMessage").replaceAll("\n", "<br>");

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        builder.setTitle(args.getString("mTitle"));
        builder.setMessage(Html.fromHtml(message));
        // The two-argument newInstance stores a null label. getString with a default returns the
        // default when the value is null, so the standard OK label is used.
        builder.setPositiveButton(args.getString("mLabelOkButton", getString(R.string.label_ok)), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendResult(152);
                dismiss();
            }
        });
        return builder.create();
    }


}
