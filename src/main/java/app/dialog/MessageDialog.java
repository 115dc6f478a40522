/*
 * Shows a message dialog whose title, message, item text, optional description and two button
 * labels come from the argument bundle that the factories write. onCreateDialog reads each value
 * back with a fallback. It hides the title view when the title is empty and the description view
 * when the description is null or empty. The first button sends 152 and the second sends 151, and
 * each then dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import jp.co.syvovan.calraro.R;

public class MessageDialog extends BaseDialogFragment {

    /**
     * Each value is stored under "m" plus its field name. onCreateDialog reads the same keys, so
     * renaming a key on only one side leaves that field at its fallback.
     */
    public static MessageDialog newInstance(
            String title,
            String message,
            String labelOkButton,
            String labelCancelButton,
            String item,
            String description) {
        MessageDialog dialog = new MessageDialog();
        Bundle args = new Bundle();
        args.putString("mTitle", title);
        args.putString("mMessage", message);
        args.putString("mLabelOkButton", labelOkButton);
        args.putString("mLabelCancelButton", labelCancelButton);
        args.putString("mItem", item);
        args.putString("mDescription", description);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * The cancel label is passed as null. Bundle.getString with a default returns the default for
     * a null value, so the negative button is still built, labelled with R.string.dlg_cancel.
     */
    public static MessageDialog newInstanceWithoutCancel(
            String title,
            String message,
            String labelOkButton,
            String item,
            String description) {
        return newInstance(title, message, labelOkButton, null, item, description);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        View content =
                LayoutInflater.from(getContext()).inflate(R.layout.dialog_message_dialog, null);
        // Both labels fall back to resource strings when their key is missing or holds null.
        String labelOkButton =
                getArguments().getString("mLabelOkButton", getResources().getString(R.string.dlg_ok));
        String labelCancelButton =
                getArguments()
                        .getString("mLabelCancelButton", getResources().getString(R.string.dlg_cancel));
        // Item, description, title and message fall back to "", so the length checks and setText
        // calls below get a non-null string.
        String item = getArguments().getString("mItem", "");
        String description = getArguments().getString("mDescription", "");
        String title = getArguments().getString("mTitle", "");
        String message = getArguments().getString("mMessage", "");
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MHMsgDialog);
        TextView dlgTitle = content.findViewById(R.id.titleView);
        TextView dlgMessage = content.findViewById(R.id.message);
        TextView dlgItem = content.findViewById(R.id.item_text);
        TextView dlgDescription = content.findViewById(R.id.description_text);

        // An empty title removes the title view from the layout with GONE instead of showing a
        // blank row.
        if (title.length() == 0) {
            dlgTitle.setVisibility(View.GONE);
        } else {
            dlgTitle.setText(title);
            dlgTitle.setVisibility(View.VISIBLE);
        }
        dlgMessage.setText(message);
        dlgItem.setText(item);

        // The description view is hidden when the text is empty. For example, passing "" from the
        // factory gives a dialog with only the title, message and item.
        if (description != null && description.length() > 0) {
            dlgDescription.setText(description);
        } else {
            dlgDescription.setVisibility(View.GONE);
        }

        // The OK label sends 152 and the cancel label sends 151. Both dismiss after the result has
        // been sent.
        builder.setPositiveButton(
                labelOkButton,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendResult(152);
                        dismiss();
                    }
                });

        builder.setNegativeButton(
                labelCancelButton,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        sendResult(151);
                        dismiss();
                    }
                });

        // The layout was inflated with a null parent because the builder attaches it here.
        builder.setView(content);

        return builder.create();
    }
}
