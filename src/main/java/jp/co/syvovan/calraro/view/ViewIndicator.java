/*
 * Page indicator that draws a centered row of dots, one per page, with the current page in the
 * active color. setViewPager holds the pager weakly and reads its page count from the adapter. It
 * also listens for page selection, which refreshes the count and moves the highlighted dot. A tap
 * on the left or right half of the view moves the pager one page in that direction. The view's
 * size is derived from the dot count, using a 3dp radius, a 1dp stroke and 16dp spacing.
 */
package jp.co.syvovan.calraro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

public class ViewIndicator extends View {
    /**
     * A weak reference, so the indicator does not keep the pager alive; every use checks for a
     * cleared reference.
     */
    private WeakReference pagerRef;
    private Paint paint;
    private int pageCount;
    private int activeColor;
    private int color;
    private int currentPosition;

    public ViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        activeColor = Color.RED;
        color = Color.LTGRAY;
    }

    /**
     * Returns 0 when the pager has no adapter, and the indicator then draws no dots.
     */
    protected int getPageCount(ViewPager pager) {
        if (pager.getAdapter() == null) {
            return 0;
        } else {
            return pager.getAdapter().getCount();
        }
    }

    /**
     * Sets the dot count directly; layout is requested because the measured width depends on the
     * count.
     */
    public void setPageCount(int count) {
        this.pageCount = count;
        this.requestLayout();
        this.invalidate();
    }

    public int getIndicatorActiveColor() {
        return activeColor;
    }

    public int getIndicatorColor() {
        return color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float strokeWidth, activeRadius, dotSpacing, centerX, centerY;
        int currentPageSelected = currentPosition;
        final int dotCount = getNumOfView();
        activeRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
        dotSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics());
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        float measureIndicatorHeight = getMeasuredIndicatorHeight();

        // For example, a 200px width with five dots and 32px spacing at density 2 puts the centers
        // at 36, 68, 100, 132 and 164px.
        for (int i = 0; i < dotCount; i++) {
            // Dots are centered horizontally with a fixed spacing
            centerX = (getMeasuredWidth() - (dotCount - 1) * dotSpacing) / 2.0f + i * dotSpacing;
            // Vertically, each dot sits at the middle of the indicator height, below the top
            // padding.
            centerY = measureIndicatorHeight / 2 + this.getPaddingTop();
            if (currentPageSelected == i) {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setColor(activeColor);

            } else {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setColor(color);
            }
            // Both states use the same radius and fill style; only the color marks the current
            // page.
            canvas.drawCircle(centerX, centerY, activeRadius, paint);

        }
    }

    private int getNumOfView() {
        int dotCount = pageCount;
        // The layout editor preview draws a fixed 20 dots, whatever the page count.
        if (this.isInEditMode()) {
            dotCount = 20;
        }
        return dotCount;
    }

    private float getMeasuredIndicatorHeight() {
        float strokeWidth;
        float radius;
        float result;

        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics());
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
        result = strokeWidth + radius;

        // Twice the radius plus the stroke: 2 × (3dp + 1dp) = 8dp, or 16px at density 2.
        return 2 * result;

    }

    private float getMeasuredIndicatorWidth() {
        int dotCount = getNumOfView();
        float radius;
        float strokeWidth;
        float dotSpacing;
        float result;

        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
        dotSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics());
        result = strokeWidth + radius;

        // The span from the first to the last center plus one dot's extent; five dots give 4 ×
        // 16dp + 8dp = 72dp.
        return (dotCount - 1) * dotSpacing + 2 * result;

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The preferred size is the dot row plus padding, rounded to whole pixels.
        int measuredWidth = Math.round(getMeasuredIndicatorWidth() + getPaddingLeft() + getPaddingRight());
        int measuredHeight = Math.round(getMeasuredIndicatorHeight() + getPaddingTop() + getPaddingBottom());

        // An exact spec wins; under an at-most spec the content size is capped by the spec size.
        if (widthMode == MeasureSpec.EXACTLY) {
            measuredWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            measuredWidth = Math.min(measuredWidth, widthSize);
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            measuredHeight = Math.min(measuredHeight, heightSize);
        }
        // A spec of 0 is unspecified with no size, so resolveSize returns these values unchanged.
        measuredWidth = View.resolveSize(measuredWidth, 0);
        measuredHeight = View.resolveSize(measuredHeight, 0);

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger-up action acts, but true is returned for every event so the whole
        // gesture is delivered to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (pagerRef != null) {
                    ViewPager viewPager = (ViewPager) pagerRef.get();
                    if (viewPager == null) {
                        return true;
                    }
                    float width = getMeasuredWidth();

                    // The left half steps back one page and the right half steps forward; a
                    // cleared pager reference makes the tap do nothing.
                    if (event.getX() < width / 2.0f) {
                        viewPager.arrowScroll(View.FOCUS_LEFT);
                    } else {
                        viewPager.arrowScroll(View.FOCUS_RIGHT);
                    }
                }
                break;
        }
        return true;
    }

    public void setIndicatorActiveColor(int activeColor) {
        this.activeColor = activeColor;
    }

    public void setIndicatorColor(int color) {
        this.color = color;
    }

    public void setPosition(int index) {
        // Indices at or past the page count are ignored, which keeps the highlight within the
        // drawn dots.
        if (index >= pageCount) {
            return;
        }
        currentPosition = index;
        if (pagerRef != null) {
            ViewPager viewPager = (ViewPager) pagerRef.get();
            if (viewPager != null) {
                // When a pager is linked, a position set here also moves the pager to that page.
                viewPager.setCurrentItem(currentPosition);
            }
        }
        invalidate();
    }

    public void setViewPager(ViewPager pager) {
        // The page count is read now and read again on each page selection.
        pagerRef = new WeakReference(pager);
        this.updatePageCount();

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ViewIndicator.refreshPageCount(ViewIndicator.this);
                ViewIndicator.this.setPosition(position);
            }
        });
    }

    private void updatePageCount() {
        if (pagerRef != null) {
            ViewPager pager = (ViewPager) pagerRef.get();
            if (pager != null) {
                // Leaves the count unchanged when no pager is linked or the reference has been
                // cleared; it requests no layout or redraw itself.
                pageCount = this.getPageCount(pager);
            }
        }

    }

    /**
     * A static package-level entry point the anonymous listener uses to reach the private
     * updatePageCount.
     */
    static void refreshPageCount(ViewIndicator viewIndicator) {
        viewIndicator.updatePageCount();
    }
}
