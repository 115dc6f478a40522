package ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

/**
 * A modified <code>WebView</code> with disabled navigation mechanisms, usable
 * as ad container.
 */
final class AdWebView extends WebView {
	
	/** 
	 * On <code>WebViews</code>, method <code>onWindowFocusChanged</code> signals
	 * a hint, that a view might be displayed. 
	 */
	private Boolean windowFocused = true;
	
	/** Set once the view is destroyed or finalized. */
	private Boolean destroyed = false;

	/** Set when a focus listener is enabled. */
	private Boolean readyForFocus = destroyed;
	
	/** 
	 * If <code>false</code>, the view destroys itself when detached; 
	 * otherwise the registered listener is notified. 
	 */
	private Boolean destroyOnDetach;
	
	/** Listener notified on detach. */
	private WeakReference listenerRef;
	
	/* Dummies. */
	public final void setDownloadListener(final DownloadListener x) {
		/* Nothing. */
	}
	/**
	 * Outside callers cannot replace the client; only setInternalWebViewClient reaches the real
	 * setter.
	 */
	public final void setWebViewClient(final WebViewClient x) {
		/* Nothing. */
	}
	public final void setWebChromeClient(final WebChromeClient x) {
		/* Nothing. */
	}
	final void sendClick(final String uri) {
		if (destroyed) {
			return;
		}
		/* Forward the click to the page's NATVU bridge. */
		String safeUri = uri == null ? null
				: uri.replace("\\", "\\\\").replace("'", "\\'");
		// Backslashes are escaped before quotes so the added escapes are not doubled. A null uri
		// reaches the page as the text null. Loading goes through super because this class's own
		// loadUrl does nothing.
		super.loadUrl("javascript:NATVU.sendClick('" + safeUri + "');");
	}
	final void loadUrlIfActive(final String s) {
		if (destroyed) {
			return;
		}
		// The public loaders are no-ops, so this, loadHtml and sendClick are the only paths that
		// load content.
		super.loadUrl(s);
	}
	final void loadHtml(final String baseUrl, final String content, 
			final String contenttype, final String encoding) {
		if (destroyed) {
			return;
		}
		super.loadDataWithBaseURL(baseUrl, content, contenttype, encoding, 
				null);
	}
	public final void goBack() {
		/* Nothing. */
	}
	public final void goForward() {
		/* Nothing. */
	}
	public final String getUrl() {
		return null;
	}
	public final String getTitle() {
		return null;
	}
	public final Bitmap getFavicon() {
		return null;
	}
	public final boolean pageUp(final boolean x) {
		return false;
	}
	public final boolean pageDown(final boolean x) {
		return false;
	}
	public final void clearView() {
		/* Nothing. */
	}
	public final void reload() {
		/* Nothing. */
	}
	public final void stopLoading() {
		/* Nothing. */
	}
	public final void loadUrl(final String x) {
		/* Nothing. */
	}
	public final void loadData(final String x, final String y, final String z) {
		/* Nothing. */
	}
	public final void loadDataWithBaseURL(final String x, final String y, 
			final String z, final String w, final String a) {
		/* Nothing. */
	}
	public final void goBackOrForward(final int x) {
		/* Nothing. */
	}
	public final boolean canGoBack() {
		return false;
	}
	public final boolean canGoForward() {
		return false;
	}
	public final boolean canGoBackOrForward(final int x) {
		/* Nothing. */
		return false;
	}
	/**
	 * Marks the view destroyed so later loads and a later detach do nothing.
	 */
	protected final void finalize() throws Throwable {
		destroyed = true;
		super.finalize();
	}
	
	/** 
	 * @param ctx The <code>Context</code>.
	 * @param destroyOnDetach If <code>false</code>, the view destroys itself
	 * 		  when detached; otherwise the registered listener is notified.
	 */
	AdWebView(final Context ctx, final Boolean destroyOnDetach) {
		super(ctx);
		this.destroyOnDetach = destroyOnDetach;
		AdLog.logException(null);
	}
	
	/*
	 * Walk up the parent hierarchy; true if an ancestor is not visible.
	 */
	private static Boolean isHiddenInHierarchy(final ViewGroup parent) {
		ViewGroup root = parent;
		do {
			try {
				// The walk starts at the parent, so the view's own visibility is never checked.
				root = (ViewGroup) root.getParent();
			} catch (ClassCastException e) {
				// An ancestor that is not a ViewGroup ends the walk as not hidden, as does
				// reaching the top.
				return false;
			}
			if (root == null) {
				return false;
			}
		} while (root.getVisibility() == View.VISIBLE);
		return true;
	}
	
	/** 
	 * Check if <code>AdWebView</code> is visible. 
	 * @return <code>false</code> if an ancestor is hidden, else whether the
	 * 		   window has focus.
	 */
	final Boolean isVisible(){
		boolean hidden = isHiddenInHierarchy(this);
		AdLog.logException(null);
		if (hidden) {
			return false;
		}
		return windowFocused;
	}
	
	/** Listener for <code>AdWebView</code> detaching. */
	final void setListener(final AdCallback x) {
		// Held weakly, so the view does not keep the listener alive. A collected listener is
		// simply not notified.
		listenerRef = new WeakReference(x);
	}
	
	/** Listener for visible layout. */
	final void enableFocusListener(final AdCallback x) {
		AdLog.logException(null);
		readyForFocus = true;
		focusListener = x;
	}
	
	/** Focus listener. */
	private AdCallback focusListener = null;
	
	/** 
	 * Checks if the view is displayed wide and large enough.
	 * @return <code>true</code> if the visible part is wider than 90% of the
	 * 		   view's width and covers more than 50% of its area.
	 */
	final boolean isMostlyVisible() {
		
		/* The window must have focus. */
		if (!windowFocused) {
			return false;
		}
		
		/* See if at least a portion of this view is displayed. */
		Rect displayFrame = new Rect();
		if (!getGlobalVisibleRect(displayFrame)) {
			return false;
		}
		
		/* See if more than 90% of the width and 50% of the area are displayed. */
		int width = displayFrame.width();
		int height = displayFrame.height();
		// Both tests are strict. For a 1000x800 view, a 950x500 visible part passes (950 > 900,
		// 475000 > 400000). A 950x400 part fails (380000).
		boolean mostlyVisible = 
			width > (0.9 * getWidth()) && 
			width * height > (0.5 * getWidth() * getHeight());

		String.valueOf(width);
		String.valueOf(height);
		AdLog.logException(null);
		return mostlyVisible;
	}
	
	public final void setInternalWebViewClient(final WebViewClient x) {
		super.setWebViewClient(x);
	}

	/** 
	 * Called when the view is detached from its window. Either notifies the
	 * registered listener or destroys the view.
	 */
	public final void onDetachedFromWindow() {
		
		// The reference is cleared before the call, so the listener is notified at most once.
		if (destroyOnDetach) {
			if (listenerRef != null) {
				AdCallback listener = (AdCallback) listenerRef.get();
				if (listener != null) {
					listenerRef = null;
					listener.onDetached();
				}
			}
		} else {
			detach();
		}
		try {
			super.onDetachedFromWindow();
		} catch (java.lang.IllegalArgumentException x) {
			if (!destroyOnDetach) {
				detach();
			}
        }
	}
	
	/** 
	 * Forced detach handler. 
	 */
	public final void detach() {
		if (destroyed) {
			return;
		}

		// Set before removeView, because removing the view detaches it again and that re-entry
		// must return early.
		destroyed = true;
		if (getParent() != null) {
			((ViewGroup) getParent()).removeView(this);
			this.removeAllViews();
		}
	}

	/** Called from system, but inaccurate on <code>android.webkit.WebViews</code> */
	public final void onWindowFocusChanged(final boolean x) {
		
		super.onWindowFocusChanged(x);
		windowFocused = x;
		AdLog.logException(null);
		
		/* Notify the focus listener once it is enabled. */
		if (readyForFocus && x && focusListener != null) {
			// Fires on every focus gain after enableFocusListener, not only the first. Losing
			// focus never fires.
			AdLog.logException(null);
			focusListener.onReadyForFocus();
		}
	}
}
