package app.scroll;

import android.content.Context;

/**
 * Default implementation of {@link ScrollAnimator}, wrapping
 * a {@link android.widget.OverScroller}
 */
public class DefaultScroller extends BaseScroller {
    public DefaultScroller(Context context) {
        super(context);
    }

    /**
     * Advances mScroller and returns true while the animation is still running.
     */
    @Override
    public boolean computeScrollOffset() {
        return mScroller.computeScrollOffset();
    }
}
