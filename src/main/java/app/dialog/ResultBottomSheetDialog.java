/*
 * Base for bottom-sheet dialogs that report back to whoever opened them. showForResult records a
 * target fragment and request code, then shows the sheet under the tag from getFragmentTag.
 * Results and dismissals go to the target fragment if it implements TargetListener, otherwise to
 * the host activity if it does; if neither does, they are dropped. Cancelling sends result code 1,
 * and every dismissal also sends onDialogDismissed.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class ResultBottomSheetDialog
        extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    /**
     * Does nothing if any fragment with this tag is already in the manager, so repeated calls do
     * not stack duplicate sheets.
     */
    public void showForResult(FragmentManager manager, Fragment targetFragment, int requestCode) {
        if (!isShowing(manager)) {
            setTargetFragment(targetFragment, requestCode);
            super.show(manager, getFragmentTag());
        }
    }

    public abstract String getFragmentTag();

    /**
     * Checks the tag only, so it also reports true for a different instance that was added under
     * the same tag.
     */
    public boolean isShowing(FragmentManager manager) {
        return manager.findFragmentByTag(getFragmentTag()) != null;
    }

    protected void sendResultWithData(int resultCode, Bundle data) {
        TargetListener target = null;
        if (getTargetFragment() != null && getTargetFragment() instanceof TargetListener) {
            target = (TargetListener) getTargetFragment();
        } else if (getActivity() instanceof TargetListener) {
            target = (TargetListener) getActivity();
        } else {
            return;
        }

        // Extra data is stored under "result" in the dialog's own arguments, and the listener
        // reads it there. A subclass that passes data must therefore have set arguments, or
        // getArguments() is null.
        if (data != null) {
            getArguments().putBundle("result", data);
        }
        target.onDialogResult(this, getTargetRequestCode(), resultCode);
    }

    protected void sendResult(int resultCode) {
        sendResultWithData(resultCode, null);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Back-press or an outside tap reports result code 1 through the same target lookup as
        // sendResult.
        sendResultWithData(1, null);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        notifyTargetDismissed();
    }

    /**
     * Uses the same fragment-then-activity lookup as sendResultWithData. It runs on every
     * dismissal, including after a result has already been sent.
     */
    protected void notifyTargetDismissed() {
        TargetListener target = null;

        if (getTargetFragment() != null && getTargetFragment() instanceof TargetListener) {
            target = (TargetListener) getTargetFragment();
        } else if (getActivity() instanceof TargetListener) {
            target = (TargetListener) getActivity();
        } else {
            return;
        }

        target.onDialogDismissed(this, getTargetRequestCode());
    }

    /**
     * dialog listener
     **/
    public interface TargetListener {
        void onDialogResult(ResultBottomSheetDialog dialog, int requestCode, int resultCode);

        void onDialogDismissed(ResultBottomSheetDialog dialog, int requestCode);
    }
}
