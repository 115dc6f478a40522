package jp.co.syvovan.calraro.viewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for pages that zoom (PhotoView). A pinch that ends on another page makes ViewPager's
 * touch handling throw IllegalArgumentException (pointer index out of range); such a touch is
 * ignored instead of crashing.
 */
public class ComicViewPager extends ViewPager {

    public ComicViewPager(Context context) {
        super(context);
    }

    public ComicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
