package event;

import androidx.fragment.app.Fragment;

/**
 * A fragment came back to the foreground.
 */
public class BaseFragmentResumeEvent {
    public Fragment fragment;

    public BaseFragmentResumeEvent(Fragment fragment) {
        this.fragment = fragment;
    }
}
