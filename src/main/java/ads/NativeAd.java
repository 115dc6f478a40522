package ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

/**
 * One native ad delivered by {@link NativeAdLoader}: its texts, its image and its landing page.
 */
public final class NativeAd {

	private final String title;
	private final String description;
	private final String imageUrl;
	private final String clickUrl;

	/** The listener given to loadImage; it also hears about clicks. */
	private AdCallback listener;
	private View clickableView;

	NativeAd(final String title, final String description, final String imageUrl, final String clickUrl) {
		this.title = title;
		this.description = description;
		this.imageUrl = imageUrl;
		this.clickUrl = clickUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Downloads and decodes the ad's image off the main thread, then calls onAdImageLoaded on the
	 * main thread. An ad without an image, or a failed download or decode, calls onFailed instead.
	 */
	public void loadImage(final Activity activity, final AdCallback callback) {
		this.listener = callback;
		if (imageUrl == null || imageUrl.isEmpty()) {
			NativeAdLoader.deliverFailure(callback, AdErrorType.NOT_DELIVERY_AD);
			return;
		}
		NativeAdLoader.execute(new Runnable() {
			@Override
			public void run() {
				try {
					byte[] data = LoadTask.fetchBytes(imageUrl);
					final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
					if (bitmap == null) {
						NativeAdLoader.deliverFailure(callback, AdErrorType.RESPONSE);
						return;
					}
					NativeAdLoader.post(new Runnable() {
						@Override
						public void run() {
							callback.onAdImageLoaded(bitmap);
						}
					});
				} catch (AdException e) {
					NativeAdLoader.deliverFailure(callback, e.getError());
				}
			}
		});
	}

	/** A click on view opens the ad's landing page in the browser. */
	public void registerClickableView(final View view) {
		this.clickableView = view;
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickUrl == null || clickUrl.isEmpty()) {
					return;
				}
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					v.getContext().startActivity(intent);
				} catch (ActivityNotFoundException e) {
					AdLog.logException(e);
					return;
				}
				if (listener != null) {
					listener.onAdClickCompleted();
				}
			}
		});
	}

	/** Unregisters the clickable view and drops the listener. */
	public void destroy() {
		if (clickableView != null) {
			clickableView.setOnClickListener(null);
			clickableView = null;
		}
		listener = null;
	}
}
