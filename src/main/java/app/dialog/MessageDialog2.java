/*
 * Shows a single-button AlertDialog with the title and message from its arguments. Tapping OK
 * sends result code 152 through the base class and dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import io.swagger.client.model.WorkInfo;

import jp.co.syvovan.calraro.R;

public class MessageDialog2 extends BaseDialogFragment {

    /**
     * Also stores buttonName under the "mImageUrl" key and workInfo under "mWorkInfo".
     * onCreateDialog below reads only the title and message.
     */
    public static MessageDialog2 newInstance(String title, String message,String buttonName,WorkInfo workInfo) {
        MessageDialog2 fragment = new MessageDialog2();
        Bundle args = new Bundle();
        args.putString("mTitle", title);
        args.putString("mMessage", message);
        args.putString("mImageUrl", buttonName);
        args.putParcelable("mWorkInfo", workInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();

        AlertDialog.Builder builder;

        builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        builder.setTitle(args.getString("mTitle"));
        builder.setMessage(args.getString("mMessage"));
        // The button label always comes from the dialog_button_ok resource, not from the
        // arguments.
        builder.setPositiveButton(getString(R.string.dialog_button_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Sent before dismiss so the receiving side gets the code while the fragment is
                // still attached.
                sendResult(152);
                MessageDialog2.this.dismiss();
            }
        });
        return builder.create();
    }

}
