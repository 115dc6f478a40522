/*
 * Vertical scroll view that shows a strip of comic pages followed by optional ad1, ad2, recommend
 * and last frames, and numbers them all as pages. Comic pages get 0 to n-1, then ad1, ad2,
 * recommend and last take the next indices, counting only visible frames. onScrollChanged finds
 * the page under the viewport's vertical midpoint, reports changes and the end state to one
 * ScrollListener, and setPage scrolls to a page's top. Touches over the comic strip also feed a
 * gesture detector (horizontal pan, double-tap zoom toggle, single tap posted on EventBus) and a
 * pinch detector, both keeping the scroll position in step with the zoom. The frame fields are
 * found in onFinishInflate, and notifyScrollEdges calls the listener unconditionally, so one must
 * be set before the first scroll.
 */
package jp.co.syvovan.calraro.viewer;

import androidx.core.view.GestureDetectorCompat;

import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import jp.co.syvovan.calraro.R;

import app.story.StoryDetailFragment;

import org.greenrobot.eventbus.EventBus;

import event.ImageTapEvent;

public class ComicVerticalScrollView extends NestedScrollView {
	private final GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
								float distanceY) {
			// Only the horizontal distance is used, as a pan of the strip; vertical movement is
			// left to NestedScrollView, which still gets every event from onTouchEvent.
			ComicVerticalScrollView.this.offsetBy((int) distanceX);
			return false;
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			final ComicVerticalLinearLayout layout = ComicVerticalScrollView.this.comicViewer;
			if (layout != null) {
				// A toggle: exactly 1.0 zooms to 2.0, and any other scale, such as 1.5 after a
				// pinch, goes back to 1.0.
				float endScaleFactor = layout.getScaleFactor() == 1.0f ? 2.0f : 1.0f;
				// The scroll offset is stored in unscaled units so each animation frame can scroll
				// to anchor times scale and keep the same content at the top: scrollY 3000 at
				// scale 1.0 gives anchor 3000 and ends at 6000 at scale 2.0.
				final int scrollAnchor = (int) (ComicVerticalScrollView.this
						.getScrollY() / layout.getScaleFactor());
				ValueAnimator animator = ValueAnimator.ofFloat(
						layout.getScaleFactor(),
						endScaleFactor)
						.setDuration(250);
				animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						layout.setScaleFactor(
								(Float) animation.getAnimatedValue());
						float val = layout.getScaleFactor();
						ComicVerticalScrollView.this
								.scrollTo(0, (int) (scrollAnchor * val));
					}
				});
				animator.start();
			}
			return super.onDoubleTap(e);
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			EventBus.getDefault().post(new ImageTapEvent());
			return super.onSingleTapConfirmed(e);
		}
	};
	private final ScaleGestureDetector.SimpleOnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
		// Unscaled scroll offset taken at pinch start and shared by the callbacks of one gesture.
		private int startScrollY = 0;

		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			ComicVerticalLinearLayout layout = ComicVerticalScrollView.this.comicViewer;
			if (layout != null) {
				startScrollY = (int) (ComicVerticalScrollView.this.getScrollY() / layout
						.getScaleFactor());
			} else {
				startScrollY = 0;
			}
			return super.onScaleBegin(detector);
		}

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			ComicVerticalLinearLayout layout = ComicVerticalScrollView.this.comicViewer;
			if (layout == null) {
				return true;
			}
			// The detector gives the ratio since the previous event, so subtracting 1 turns it
			// into an additive step: 1.05 adds 0.05 to the current scale.
			ComicVerticalScrollView.this.scaleBy(detector.getScaleFactor() - 1.0f);
			float scaleFactor = layout.getScaleFactor();
			// Scroll is recomputed from the pinch-start anchor each time rather than from the
			// current offset, so int truncation does not build up over the gesture.
			ComicVerticalScrollView.this.scrollTo(0, (int) (startScrollY * scaleFactor));
			return true;
		}

		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {
			super.onScaleEnd(detector);
		}
	};
	private String tag = "ComicVerticalScrollView";
	private GestureDetectorCompat gestureDetector;
	private ScaleGestureDetector scaleDetector;
	private LinearLayout container;
	private ComicVerticalLinearLayout comicViewer;
	private FrameLayout ad1Frame;
	private FrameLayout ad2Frame;
	private FrameLayout recommendFrame;
	private FrameLayout lastFrame;
	/**
	 * Index of the page under the viewport midpoint; -1 when the midpoint is over no page or
	 * frame.
	 */
	private int currentPage = 0;
	private ScrollListener scrollListener;

	public ComicVerticalScrollView(final Context context, @Nullable final AttributeSet attrs) {
		super(context, attrs);
		initDetectors(context);
	}

	private void initDetectors(final Context context) {
		gestureDetector = new GestureDetectorCompat(context, gestureListener);
		scaleDetector = new ScaleGestureDetector(context, scaleListener);
	}

	/**
	 * With the recommend frame visible, the end is reached when the viewport bottom passes the
	 * last frame's bottom; otherwise it is reached when the current page index equals the last
	 * page index.
	 */
	private void notifyScrollEdges() {
		if (recommendFrame.getVisibility() == VISIBLE) {
			if (getScrollY() + getHeight() >= lastFrame.getBottom()) {
				// 終端部分に到達
				scrollListener.onEdgeReached(this, true);
			} else {
				scrollListener.onEdgeReached(this, false);
			}
		} else {
			if (currentPage == getLastPageIndex()) {
				// 終端部分に到達
				scrollListener.onEdgeReached(this, true);
			} else {
				scrollListener.onEdgeReached(this, false);
			}
		}
	}

	public void scaleBy(float delta) {
		final ComicVerticalLinearLayout layout = comicViewer;
		if (layout == null) {
			return;
		}
		layout.setScaleFactor(
				layout.getScaleFactor() + delta
		);
	}

	public void offsetBy(int delta) {
		final ComicVerticalLinearLayout layout = comicViewer;
		if (layout == null) {
			return;
		}
		layout.setOffsetX(
				layout.getOffsetX() + delta
		);
	}

	public void setOnEventListener(ScrollListener listener) {
		scrollListener = listener;
	}

	public void setAd1Visible(boolean ad1Visible) {
		this.ad1Frame.setVisibility(ad1Visible ? View.VISIBLE : View.GONE);
	}

	public void setAd2Visible(boolean ad2Visible) {
		this.ad2Frame.setVisibility(ad2Visible ? View.VISIBLE : View.GONE);
	}

	public ComicVerticalLinearLayout getComicViewer() {
		return comicViewer;
	}

	/**
	 * Negative pages clamp to 0. Indices inside the comic strip scroll to that child, other
	 * indices must match a visible frame, and an index matching nothing leaves scroll and
	 * currentPage unchanged.
	 */
	public void setPage(int page) {
		if (this.comicViewer != null) {
			int oldPage = currentPage;
			if (page < 0) {
				page = 0;
			}
			if (page < this.comicViewer.getChildCount()) {
				View image = this.comicViewer.getChildAt(page);
				// scrollTo to the current offset triggers no onScrollChanged, so the end state is
				// reported here instead.
				if (getScrollY() == image.getTop()) {
					notifyScrollEdges();
				}
				this.scrollTo(0, image.getTop());
				currentPage = page;
			} else {
				if (this.recommendFrame.getVisibility() == View.VISIBLE
						&& page == getRecommendPageIndex()) {
					this.scrollTo(0, this.recommendFrame.getTop());
					currentPage = page;
				} else if (this.ad1Frame.getVisibility() == View.VISIBLE
						&& page == getAd1PageIndex()) {
					this.scrollTo(0, this.ad1Frame.getTop());
					currentPage = page;
				} else if (this.ad2Frame.getVisibility() == View.VISIBLE
						&& page == getAd2PageIndex()) {
					this.scrollTo(0, this.ad2Frame.getTop());
					currentPage = page;
				} else if (this.lastFrame.getVisibility() == View.VISIBLE
						&& page == getLastPageIndex()) {
					this.scrollTo(0, this.lastFrame.getTop());
					currentPage = page;
				}
			}
			if (oldPage != currentPage && scrollListener != null) {
				scrollListener.onPageChanged(this, currentPage);
			}
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		this.container = findViewById(R.id.container);
		this.comicViewer = findViewById(R.id.content_viewer);
		this.ad1Frame = findViewById(R.id.page_frame_ad1);
		this.ad2Frame = findViewById(R.id.page_frame_ad2);
		this.recommendFrame = findViewById(R.id.page_frame_recommend);
		this.lastFrame = findViewById(R.id.page_frame_last);

		// Each ad frame is sized to one screen height from the display size, because the view's
		// own height is not known yet at inflation.
		if (this.getContext() != null) {
			WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			Point realSize = new Point();
			display.getRealSize(realSize);

			Point point = new Point();
			display.getSize(point);
			int displayHeight = point.y;

			ViewGroup.LayoutParams lp1 = this.ad1Frame.getLayoutParams();
			lp1.height = displayHeight;

			ViewGroup.LayoutParams lp2 = this.ad2Frame.getLayoutParams();
			lp2.height = displayHeight;
		}
	}

	@Override
	protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		ViewGroup v = this.comicViewer;
		if (v != null) {
			int oldPage = currentPage;
			// Example: height 2000 and top offset 5000 give midY 6000, matched against each
			// child's top and bottom.
			int midY = t + getHeight() / 2;
			int pageIndex = -1;
			for (int i = 0; i < v.getChildCount(); i++) {
				View child = v.getChildAt(i);
				// Child bounds are in comicViewer's coordinates and are compared with scroll
				// coordinates as they are, which relies on the strip starting at the top of the
				// scroll content.
				if (midY >= child.getTop() && midY < child.getBottom()) {
					pageIndex = i;
					break;
				}
			}
			// The midpoint is not over any comic page, so it is checked against the visible extra
			// frames.
			if (pageIndex == -1) {
				// 広告や推薦など
				if (recommendFrame.getVisibility() == VISIBLE
						&& (midY >= recommendFrame.getTop()
						&& midY < recommendFrame.getBottom())) {
					pageIndex = getRecommendPageIndex();
				} else if (ad1Frame.getVisibility() == VISIBLE
						&& (midY >= ad1Frame.getTop() && midY < ad1Frame.getBottom())) {
					pageIndex = getAd1PageIndex();
				} else if (ad2Frame.getVisibility() == VISIBLE
						&& (midY >= ad2Frame.getTop() && midY < ad2Frame.getBottom())) {
					pageIndex = getAd2PageIndex();
				} else if (lastFrame.getVisibility() == VISIBLE
						&& (midY >= lastFrame.getTop()
						&& midY < lastFrame.getBottom())) {
					pageIndex = getLastPageIndex();
				}
			}
			// Stays -1 when no page or frame contains the midpoint, and that change is reported
			// like any other.
			currentPage = pageIndex;
			if (oldPage != currentPage && scrollListener != null) {
				scrollListener.onPageChanged(this, currentPage);
			}
		}
		notifyScrollEdges();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		View viewer = comicViewer;
		if (viewer != null) {
			Rect viewerBounds = new Rect();
			viewerBounds.set(viewer.getLeft(), viewer.getTop(), viewer.getRight(), viewer.getBottom());
			// The touch y is relative to this view, so scrollY is added to compare it with the
			// strip's bounds in content coordinates.
			if (viewerBounds.contains((int) ev.getX(), (int) (getScrollY() + ev.getY()))) {
				// 画像タッチ
				gestureDetector.onTouchEvent(ev);
				scaleDetector.onTouchEvent(ev);
			}
		}
		return super.onTouchEvent(ev);
	}

	public void addAd1Fragment(FragmentManager fm, Fragment ad) {
		// Replaces whatever fragment the frame held; commit is asynchronous, so the fragment shows
		// up only after the manager runs the transaction.
		fm.beginTransaction()
				.replace(R.id.page_frame_ad1, ad)
				.commit();
	}

	public void addAd2Fragment(FragmentManager fm, Fragment ad) {
		fm.beginTransaction()
				.replace(R.id.page_frame_ad2, ad)
				.commit();
	}

	public void addRecommendFragment(FragmentManager fm, Fragment recommend) {
		fm.beginTransaction()
				.replace(R.id.page_frame_recommend, recommend)
				.commit();
	}

	public void addLastFragment(FragmentManager fm, Fragment lastPage) {
		fm.beginTransaction()
				.replace(R.id.page_frame_last, lastPage)
				.commit();
	}

	/**
	 * Null when no fragment has been placed in the last frame.
	 */
	public StoryDetailFragment findLastPageFragment(FragmentManager fm) {
		return
				(StoryDetailFragment) fm.findFragmentById(R.id.page_frame_last);
	}

	/**
	 * ad1 always follows the last comic page; this does not check ad1's visibility, so callers
	 * test it themselves.
	 */
	public int getAd1PageIndex() {
		if (this.comicViewer == null) {
			return -1;
		}
		int pageCount = 0;
		pageCount += this.comicViewer.getChildCount();
		return pageCount;
	}

	/**
	 * -1 when ad2 is hidden; it comes after ad1 only if ad1 is shown.
	 */
	public int getAd2PageIndex() {
		if (this.comicViewer == null) {
			return -1;
		}
		if (this.ad2Frame.getVisibility() != View.VISIBLE) {
			return -1;
		}
		int pageCount = 0;
		pageCount += this.comicViewer.getChildCount();
		if (this.ad1Frame.getVisibility() == View.VISIBLE) {
			pageCount += 1;
		}
		return pageCount;
	}

	/**
	 * Placed after both ads; the index is computed even when the recommend frame itself is hidden.
	 */
	public int getRecommendPageIndex() {
		if (this.comicViewer == null) {
			return -1;
		}
		int pageCount = 0;
		pageCount += this.comicViewer.getChildCount();
		if (this.ad1Frame.getVisibility() == View.VISIBLE) {
			pageCount += 1;
		}
		if (this.ad2Frame.getVisibility() == View.VISIBLE) {
			pageCount += 1;
		}
		return pageCount;
	}

	/**
	 * With 10 comic pages and every frame visible, the order is ad1 10, ad2 11, recommend 12, last
	 * 13; hiding both ads makes last 11.
	 */
	public int getLastPageIndex() {
		if (this.comicViewer == null) {
			return -1;
		}
		if (this.lastFrame.getVisibility() != View.VISIBLE) {
			return -1;
		}
		int pageCount = 0;
		pageCount += this.comicViewer.getChildCount();
		if (this.recommendFrame.getVisibility() == View.VISIBLE) {
			pageCount += 1;
		}
		if (this.ad1Frame.getVisibility() == View.VISIBLE) {
			pageCount += 1;
		}
		if (this.ad2Frame.getVisibility() == View.VISIBLE) {
			pageCount += 1;
		}
		return pageCount;
	}

	public int getPageCount() {
		// 0 when the last frame is hidden or there is no viewer, since that index is -1; 14 in the
		// all-visible 10-page example.
		return getLastPageIndex() + 1;
	}

	public int getPage() {
		return currentPage;
	}

	public interface ScrollListener {
		void onPageChanged(ComicVerticalScrollView view, int newPage);

		void onEdgeReached(ComicVerticalScrollView view, boolean atBottomEdge);
	}

	/**
	 * Lets the bounce overscroll decorator tell when the view sits at either end by asking whether
	 * it can still scroll that way.
	 */
	public static class ScrollViewAdapter implements IOverScrollDecoratorAdapter {
		protected final NestedScrollView scrollView;

		public ScrollViewAdapter(NestedScrollView sv) {
			scrollView = sv;
		}

		// true when the view cannot scroll further down
		@Override
		public boolean isInAbsoluteEnd() {
			return !scrollView.canScrollVertically(1);
		}

		// true when the view cannot scroll further up
		@Override
		public boolean isInAbsoluteStart() {
			return !scrollView.canScrollVertically(-1);
		}

		@Override
		public View getView() {
			return scrollView;
		}
	}
}
