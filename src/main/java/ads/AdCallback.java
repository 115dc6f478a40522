package ads;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Receives the results of {@link NativeAdLoader} and {@link NativeAd} on the main thread. Every
 * method does nothing unless overridden, so a listener overrides only the calls it needs.
 */
public abstract class AdCallback {

	/** The native ads of one load; an empty list means the server had no ad to deliver. */
	public void onNativeAdDataReceiveCompleted(List list) {
	}

	/** The user clicked the ad and its landing page was opened. */
	public void onAdClickCompleted() {
	}

	public void onAdCloseCompleted() {
	}

	public void onAdReadyCompleted() {
	}

	public void onAdShowCompleted() {
	}

	public void onDismissAdScreen() {
	}

	/** A load failed; nothing else is called for it. */
	public void onFailed(AdErrorType type) {
	}

	/** The ad's image has been downloaded and decoded. */
	public void onAdImageLoaded(Bitmap bitmap) {
	}

	void onStart() {
	}

	/** Called by {@link AdWebView} when it is detached from its window. */
	void onDetached() {
	}

	/** Called by {@link AdWebView} each time its window gains focus once the focus listener is on. */
	void onReadyForFocus() {
	}
}
