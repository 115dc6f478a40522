package ads;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.widget.RelativeLayout;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** 
 * An <code>AdView</code> acts as a container for the ad content and its 
 * state. It internally contains a <code>AdWebView</code> for the content,
 * which is loaded on the thread owning the <code>Handler</code>.
 */
abstract class BaseAdView2 {

	protected AdCallback ad = null;
	
	/* The ad view state. */
	private AdItemStatus state = AdItemStatus.NONE;
	
	/** Time the loading started. */
	protected Date loadStartTime;
	
	protected Date expireTime;
	
	/** The content view. */
	protected AdWebView webView;
	
	/** Reset when loading starts. */
	protected Date loadedAt;
	
	/** This may contain additional data for the ad item. */
	protected Map extras = new HashMap();
	
	protected AdCallback cachedAd;
	
	protected AdCallback pendingAd;
	
	protected AdCallback nextAd;
	
	/** Reset when loading starts. */
	protected Boolean loaded = false;

	protected Rect visibleRect = null;
	
	protected int width = 0;
	protected int height = 0;
	
	protected IconParams listener = null;
	
	protected NativeAdParams params = null;

	protected Boolean wasVisible = false;
	/**
	 * Bound to the constructing thread's Looper, so instances must be created on a thread that has
	 * one.
	 */
	private final Handler handler = new Handler();
	
	BaseAdView2(final AdCallback x) {
		ad = x;
	}
	
	/** Returns the ad <code>width</code>. */
	final int getWidth() {
		return width;
	}
	
	/** Returns the ad <code>height</code>. */
	final int getHeight() {
		return height;
	}
	
	/** Set the ad <code>listener</code>. */
	final void setAdListener(final IconParams x) {
		listener = x;
	}
	
	/** Set the ad <code>params</code>. */
	final void setAdParams(final NativeAdParams x) {
		params = x;
	}
	
	/* Resets the load state and posts the HTML load to the handler. */
	final void startLoading(final AdBase ad) {
		// The state is reset here, but the HTML loads later on the handler thread. webView must be
		// set before that task runs.
		state = AdItemStatus.LODING;
		loadedAt = null;
		loaded = false;
		loadStartTime = new Date();
		// Each call posts a new task; earlier posted loads are not cancelled.
		handler.post(new HtmlLoadTask(this, ad));
	}

	final void setState(final AdItemStatus status) {
		state = status;
	}
	
	final void setExpireTime(final Date date) {
		expireTime = date;
	}
	
	final AdItemStatus getState() {
		return state;
	}
	
	/** Loads the ad. */
	abstract void load(final AdBase ad, final AdCallback x, final Rect y, 
			final boolean reload, final boolean background) throws AdException;
	
	/* Get loading time. */
	abstract Date getLoadTime();

	/* Get expire time. */
	abstract Date getExpireTime();
	
	/** Releases resources. */
	abstract void release();

	/** Creates a <code>RelativeLayout</code> for the given activity. */
	abstract RelativeLayout createContainer(final Activity x);
}
