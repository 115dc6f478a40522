/*
 * Shows the loading layout as a frameless dialog that back presses and outside taps cannot
 * dismiss. newInstance just calls the empty constructor, so the fragment carries no arguments.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.syvovan.calraro.R;

/**
 * Displays a loading dialog that cannot be canceled.
 */
public class LoadingDialogFragment extends BaseDialogFragment {
    public static LoadingDialogFragment newInstance() {

        return new LoadingDialogFragment();
    }

    public LoadingDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setCancelable(false);
        setStyle(STYLE_NO_FRAME, R.style.AlertDialogLoading);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.loading, container);
    }

}
