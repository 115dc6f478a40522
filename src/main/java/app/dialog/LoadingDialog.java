package app.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The loading dialog (LoadingDialogFragment: not cancelable, the host dismisses it), with the
 * factories its callers use and a check whether one is up.
 */
public class LoadingDialog extends LoadingDialogFragment {

    public static LoadingDialog newInstance() {
        return new LoadingDialog();
    }

    public static LoadingDialog create() {
        return new LoadingDialog();
    }

    /** Whether a loading dialog is added to the manager, whatever tag it was shown with. */
    public static boolean isShowing(FragmentManager fm) {
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof LoadingDialog && fragment.isAdded() && !fragment.isRemoving()) {
                return true;
            }
        }
        return false;
    }
}
