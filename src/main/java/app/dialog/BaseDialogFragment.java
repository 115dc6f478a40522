package app.dialog;

import jp.co.syvovan.calraro.BaseActivity;

import okhttp3.ResponseBody;

/**
 * Base of the app's dialogs: results as in AlertDialogFragment, and API errors shown by the host
 * activity. When the host is absent or is not a BaseActivity, the error is dropped.
 */
public class BaseDialogFragment extends AlertDialogFragment {

    protected void handleErrorResponse(ResponseBody errorBody) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showApiError(errorBody);
        }
    }

    protected void handleFailure(Throwable t) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showCommunicationError(t);
        }
    }
}
