/*
 * Passes scroll state queries, forced stops and flings from ScrollerProxy to one OverScroller made
 * in the constructor. This class leaves computeScrollOffset to subclasses, which reach the same
 * scroller through the protected field.
 */
package app.scroll;

import android.content.Context;
import android.widget.OverScroller;

import uk.co.senab.photoview.scrollerproxy.ScrollerProxy;

/**
 * Base class for scrollers backed by an {@link OverScroller}.
 */
public abstract class BaseScroller extends ScrollerProxy {
    /**
     * Scroller that does the actual scrolling.
     */
    protected final OverScroller mScroller;

    public BaseScroller(Context context) {
        mScroller = new OverScroller(context);
    }

    @Override
    public boolean isFinished() {
        return mScroller.isFinished();
    }

    @Override
    public int getCurrX() {
        return mScroller.getCurrX();
    }

    @Override
    public int getCurrY() {
        return mScroller.getCurrY();
    }

    private boolean pendingFlag = false;

    @Override
    public void forceFinished(boolean gravity) {
        // The flag goes straight to OverScroller.forceFinished, which marks the scroll finished
        // when it is true.
        mScroller.forceFinished(gravity);
    }

    @Override
    public void fling(int startX,
                      int startY,
                      int velocityX,
                      int velocityY,
                      int minX,
                      int maxX,
                      int minY,
                      int maxY,
                      int overX,
                      int overY) {
        // All ten arguments pass through in order. overX and overY set how far the fling may run
        // past the min and max bounds.
        mScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
    }
}
