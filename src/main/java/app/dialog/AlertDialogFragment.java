package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog that reports its result and its dismissal through AlertDialogListener. Reports go to the
 * target fragment given to showForResult, or failing that to the activity. The request code is
 * kept in the arguments, so it survives recreation.
 */
public class AlertDialogFragment extends DialogFragment {

    private static final String ARG_REQUEST_CODE = "alertRequestCode";
    private static final String ARG_EXTRAS = "alertExtras";

    public void show(FragmentManager manager) {
        super.show(manager, null);
    }

    public void showDialog(FragmentManager manager) {
        super.show(manager, null);
    }

    public void showDialog(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    /**
     * Shows the dialog with results going to the activity under requestCode.
     */
    public void showDialog(FragmentManager manager, String tag, int requestCode) {
        setRequestCode(requestCode);
        super.show(manager, tag);
    }

    public void showForResult(FragmentManager manager, Fragment targetFragment, int requestCode) {
        showForResult(manager, targetFragment, requestCode, null);
    }

    /**
     * Results go to targetFragment when it is not null, otherwise to the activity.
     */
    public void showForResult(FragmentManager manager, Fragment targetFragment, int requestCode, String tag) {
        if (targetFragment != null) {
            setTargetFragment(targetFragment, requestCode);
        }
        setRequestCode(requestCode);
        super.show(manager, tag);
    }

    private void setRequestCode(int requestCode) {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }
        args.putInt(ARG_REQUEST_CODE, requestCode);
    }

    public int getRequestCode() {
        Bundle args = getArguments();
        return args != null ? args.getInt(ARG_REQUEST_CODE, 0) : 0;
    }

    /**
     * Extra values handed back to the listener with the dialog; must be set before showing.
     */
    public void setExtras(Bundle extras) {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }
        args.putBundle(ARG_EXTRAS, extras);
    }

    public Bundle getExtras() {
        Bundle args = getArguments();
        return args != null ? args.getBundle(ARG_EXTRAS) : null;
    }

    private AlertDialogListener getListener() {
        Fragment target = getTargetFragment();
        if (target instanceof AlertDialogListener) {
            return (AlertDialogListener) target;
        }
        if (getActivity() instanceof AlertDialogListener) {
            return (AlertDialogListener) getActivity();
        }
        return null;
    }

    /**
     * data is merged into the arguments before the callback, so the listener reads its values
     * from dialog.getArguments(). With no listener on either the target fragment or the
     * activity, the result is dropped.
     */
    protected void sendResultWithData(int resultCode, Bundle data) {
        AlertDialogListener listener = getListener();
        if (listener == null) return;

        if (data != null) {
            if (getArguments() == null) {
                setArguments(new Bundle());
            }
            getArguments().putAll(data);
        }
        listener.onDialogResult(this, getRequestCode(), resultCode);
    }

    protected void sendResult(int resultCode) {
        sendResultWithData(resultCode, null);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling reports result code 1. The dismiss that follows still calls
        // onDialogDismissed, so listeners receive both calls.
        sendResult(1);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        AlertDialogListener listener = getListener();
        if (listener != null) {
            listener.onDialogDismissed(this, getRequestCode());
        }
    }

    /**
     * dialog listener
     **/
    public interface AlertDialogListener {
        void onDialogResult(AlertDialogFragment dialog, int requestCode, int resultCode);

        void onDialogDismissed(AlertDialogFragment dialog, int requestCode);
    }
}
