package app.dialog;

import android.os.Bundle;

/**
 * Base of the dialogs that cover the whole screen: a frameless full-screen dialog on a transparent
 * window, so only the subclass layout's own background shows. Results go to the target fragment
 * given to showForResult as in ResultBottomSheetDialog. Not the viewer's ad page
 * (app.story.FullscreenAdFragment), which shares the name.
 */
public abstract class FullscreenAdFragment extends ResultBottomSheetDialog {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    public String getFragmentTag() {
        return getClass().getName();
    }
}
