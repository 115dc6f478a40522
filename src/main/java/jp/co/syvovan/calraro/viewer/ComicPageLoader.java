/*
 * Loads a story's page images into a ComicVerticalScrollView and passes its scroll events on to
 * one PageListener. The constructor fills the viewer with one shared placeholder per content URL
 * and subscribes to page changes. Each page change queues loads for a five-page window around the
 * new page and resets farther pages to the placeholder. Decoded bitmaps come back as
 * ContentUpdatedEvent on the main thread and are set by index. The scroll view is held weakly, so
 * each accessor falls back to 0, false, null or a no-op once it is gone; registerBus must be
 * called for loaded images to reach the viewer.
 */
package jp.co.syvovan.calraro.viewer;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.story.PageImageLoader;
import app.story.RecommendListFragment;
import app.story.StoryAdFragments;
import app.story.StoryDetailFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.swagger.client.model.BrowseStoryResult;
import io.swagger.client.model.FullscreenAds;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import event.ContentUpdatedEvent;

public class ComicPageLoader {
	/**
	 * Weak so this loader does not keep the scroll view alive; every use re-reads it and checks
	 * for null.
	 */
	final private WeakReference viewRef;
	private final BrowseStoryResult story;
	private final boolean readingRtl;
	/**
	 * One bitmap shared by every page slot, also reused to release images of pages outside the
	 * current window.
	 */
	private BitmapDrawable placeholder;
	/**
	 * Makes attachToFragments do its work once; it is set only after the work actually ran.
	 */
	private boolean loaded;
	private PageListener listener;
	private boolean spreadMode;

	public ComicPageLoader(FragmentManager fm, BrowseStoryResult story,
						   final ComicVerticalScrollView scrollView,
						   boolean readingRtl, boolean spreadMode) {
		this.story = story;
		this.viewRef = new WeakReference<>(scrollView);
		scrollView.setOnEventListener(
				new ComicVerticalScrollView.ScrollListener() {
					@Override
					public void onPageChanged(ComicVerticalScrollView view, int newPage) {
						if (ComicPageLoader.this.listener != null) {
							ComicPageLoader.this.listener.onPageChanged(ComicPageLoader.this, newPage);
						}
						// Pending loads are dropped first so pages the reader has scrolled past
						// are not fetched. The window is queued current page first, then the next
						// two, then the previous two: newPage 5 queues 5, 6, 7, 4, 3.
						PageImageLoader.getInstance(getViewContext())
								.clearQueue();

						ComicPageLoader.this.loadPageImage(newPage);
						ComicPageLoader.this.loadPageImage(newPage + 1);
						ComicPageLoader.this.loadPageImage(newPage + 2);
						ComicPageLoader.this.loadPageImage(newPage - 1);
						ComicPageLoader.this.loadPageImage(newPage - 2);

						final ComicVerticalLinearLayout v = scrollView.getComicViewer();
						// newPage can be -1 or the index of an ad, recommend or last frame, both
						// outside the comic children; the loads above ignore such indices, and the
						// release step is skipped.
						if (newPage < 0 || newPage >= v.getChildCount()) {
							return;
						}
						// pages more than two away from the current one get the placeholder bitmap
						List<Integer> outOfList = new ArrayList<>();
						// With 10 pages and newPage 5, indices 0 to 2 and 8 to 9 get the
						// placeholder while 3 to 7 keep their bitmaps.
						for (int i = 0; i < v.getChildCount(); i++) {
							if (i < newPage - 2 || i > newPage + 2) {
								outOfList.add(i);
							}
						}
						v.setBitmapForIndices(outOfList, placeholder.getBitmap());
					}

					@Override
					public void onEdgeReached(ComicVerticalScrollView view, boolean atBottomEdge) {
						if (ComicPageLoader.this.listener != null) {
							ComicPageLoader.this.listener.onEdgeReached(ComicPageLoader.this,
									atBottomEdge);
						}
					}
				});

		VerticalOverScrollBounceEffectDecorator mSnapHelper = new VerticalOverScrollBounceEffectDecorator(
				new ComicVerticalScrollView.ScrollViewAdapter(scrollView));
		mSnapHelper.setOverScrollStateListener(new me.everything.android.ui.overscroll.IOverScrollStateListener() {
			@Override
			public void onOverScrollStateChange(IOverScrollDecor target, int oldState, int newState) {
				// Only this one state transition is reported; every other overscroll state change
				// is ignored.
				if (newState == 3 && oldState == 2) {
					if (ComicPageLoader.this.listener != null) {
						ComicPageLoader.this.listener.onOverScrolledAtEnd(ComicPageLoader.this);
					}
				}
			}
		});

		final ComicVerticalLinearLayout v = scrollView.getComicViewer();
		// Cleared first so that after the loop the child count, which all page indices depend on,
		// equals the number of content URLs.
		v.clearViews();
		placeholder = new BitmapDrawable(v.getResources(),
				Bitmap.createBitmap(1080, 1536, Bitmap.Config.ARGB_8888));
		for (int i = 0; i < this.story.getContent().getContentUrls().size(); i++) {
			v.addImage(placeholder);
		}
		// Both flags are only passed on to the StoryDetailFragment built in attachToFragments.
		this.readingRtl = readingRtl;
		this.spreadMode = spreadMode;
	}

	private Fragment createAdFragment(FullscreenAds ad, int index) {
		return StoryAdFragments.createAdFragment(story, ad, index);
	}

	private ComicVerticalLinearLayout getViewer() {
		final ComicVerticalScrollView sv =
				(ComicVerticalScrollView) viewRef.get();
		if (sv == null) {
			return null;
		}
		ComicVerticalLinearLayout v = sv.getComicViewer();
		if (v == null) {
			return null;
		}
		return v;
	}

	private Context getViewContext() {
		final View v = getViewer();
		if (v == null) {
			return null;
		}
		return v.getContext();
	}

	private void loadPageImage(int index) {
		final Context context = getViewContext();
		// Out-of-range indices are dropped here, so callers can pass window positions such as -2
		// or one past the end.
		if (context == null || index < 0 || index >= story.getContent().getContentUrls().size()) {
			return;
		}
		String url = story.getContent().getContentUrls().get(index);
		// onUpdateContentEvent later places the bitmap using the page index carried by the event.
		PageImageLoader.getInstance(context).load(url, index);
	}

	/**
	 * Counts ad, recommend and last frames as pages too; 0 once the view is gone.
	 */
	public int getPageCount() {
		final ComicVerticalScrollView sv =
				(ComicVerticalScrollView) viewRef.get();
		if (sv != null) {
			return sv.getPageCount();
		}
		return 0;
	}

	public void attachToFragments(FragmentManager fm) {
		if (loaded) {
			return;
		}

		final ComicVerticalScrollView sv =
				(ComicVerticalScrollView) viewRef.get();
		if (sv != null) {
			// The first three pages are queued up front because the constructor's listener loads
			// images only when the page changes.
			ComicPageLoader.this.loadPageImage(0);
			ComicPageLoader.this.loadPageImage(1);
			ComicPageLoader.this.loadPageImage(2);

			List<FullscreenAds> ads = story.getFullscreenAds();
			// The second ad goes into the ad2 frame and the first into ad1; a list with one entry
			// shows only ad1. These visibility flags decide the page indices the scroll view
			// assigns to each frame.
			if (ads != null && ads.size() > 1) {
				sv.addAd2Fragment(fm, createAdFragment(ads.get(1), 2));
				sv.setAd2Visible(true);
			} else {
				sv.setAd2Visible(false);
			}

			if (ads != null && ads.size() > 0) {
				sv.addAd1Fragment(fm, createAdFragment(ads.get(0), 1));
				sv.setAd1Visible(true);
			} else {
				sv.setAd1Visible(false);
			}
			sv.addRecommendFragment(fm, RecommendListFragment.newInstance(story, true));

			StoryDetailFragment last = StoryDetailFragment.newInstance
					(story, readingRtl, spreadMode, true);
			sv.addLastFragment(fm, last);
			// Left false if the view was already gone, so a later call can still attach the
			// fragments.
			loaded = true;
		}
	}

	public boolean isOnLastPage() {
		final ComicVerticalScrollView scrollView =
				(ComicVerticalScrollView) viewRef.get();
		if (scrollView == null) {
			return false;
		}
		// The last index counts every visible extra frame, so this is the final frame, not the
		// final comic page.
		return scrollView.getPage() == scrollView.getLastPageIndex();
	}

	public void registerBus() {
		EventBus.getDefault().register(this);
	}

	public void unregisterBus() {
		EventBus.getDefault().unregister(this);
	}

	public void setListener(PageListener listener) {
		this.listener = listener;
	}

	public void goToPage(int page) {
		final ComicVerticalScrollView scrollView =
				(ComicVerticalScrollView) viewRef.get();
		if (scrollView == null) {
			return;
		}
		scrollView.setPage(page);
	}

	/**
	 * MAIN thread mode lets the bitmap be set on the view directly; the event is ignored once the
	 * viewer is gone.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUpdateContentEvent(ContentUpdatedEvent event) {
		final ComicVerticalLinearLayout comicViewer = getViewer();
		if (comicViewer == null) {
			return;
		}
		comicViewer.setBitmapAt(event.page.getIndex(), event.page.getBitmap());
	}

	public interface PageListener {
		void onPageChanged(ComicPageLoader loader, int page);

		void onEdgeReached(ComicPageLoader loader, boolean atEndEdge);

		void onOverScrolledAtEnd(ComicPageLoader loader);
	}
}
