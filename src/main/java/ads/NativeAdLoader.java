package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import jp.co.syvovan.calraro.AppConfig;

/**
 * Entry point of the native-ad SDK. init stores the publisher and media ids; preload starts a
 * spot's request early; loadNativeAds delivers a spot's ads to an {@link AdCallback} on the main
 * thread; release cancels what is still pending.
 *
 * The ad server's URL is the system property {@code calraro.adServerUrl}, else the route
 * "ads/native" of the API server ({@link AppConfig#getApiBaseUrl()}).
 */
public final class NativeAdLoader {

	public static final String AD_SERVER_URL_PROPERTY = "calraro.adServerUrl";

	private static final ExecutorService executor = Executors.newCachedThreadPool();
	private static Handler handler;

	private static String publisherId;
	private static String mediaId;
	private static final Boolean testMode = AdDefaults.defaultTestMode;

	/** Requests started by preload and not yet taken by loadNativeAds, by spot id. */
	private static final Map<String, Future> preloaded = new HashMap<>();
	/** Deliveries still running; release cancels them. */
	private static final Map<Future, AdCallback> pending = new HashMap<>();

	private NativeAdLoader() {
	}

	/** Stores the ids every later request sends. */
	public static synchronized void init(final Context context, final String publisherId,
			final String mediaId, final String spotId) {
		NativeAdLoader.publisherId = publisherId;
		NativeAdLoader.mediaId = mediaId;
		AdLog.logDebug("init", "spot " + spotId);
	}

	/** Starts the request for spotId now, so that a later loadNativeAds for it answers sooner. */
	public static synchronized void preload(final String spotId) {
		if (publisherId == null || preloaded.containsKey(spotId)) {
			return;
		}
		preloaded.put(spotId, executor.submit(newLoadTask(spotId)));
	}

	/**
	 * Requests the ads of spotId. The callback gets onNativeAdDataReceiveCompleted with the list
	 * of {@link NativeAd}s (empty when the server has no ad), or onFailed: PARAM before init,
	 * NETWORK or RESPONSE when the server can't be reached or answers badly.
	 */
	public static synchronized void loadNativeAds(final Activity activity, final String spotId, final AdCallback callback) {
		if (publisherId == null) {
			AdLog.logError("loadNativeAds", "init has not been called");
			deliverFailure(callback, AdErrorType.PARAM);
			return;
		}
		Future request = preloaded.remove(spotId);
		final Future response = request != null ? request : executor.submit(newLoadTask(spotId));
		final Future[] delivery = new Future[1];
		delivery[0] = executor.submit(new Runnable() {
			@Override
			public void run() {
				try {
					final AdResponse adResponse = (AdResponse) response.get();
					post(new Runnable() {
						@Override
						public void run() {
							if (isPending(delivery[0])) {
								callback.onNativeAdDataReceiveCompleted(adResponse.getAds());
							}
						}
					});
				} catch (ExecutionException e) {
					final AdErrorType type = e.getCause() instanceof AdException
							? ((AdException) e.getCause()).getError() : AdErrorType.UNKNOWN;
					post(new Runnable() {
						@Override
						public void run() {
							if (isPending(delivery[0])) {
								callback.onFailed(type);
							}
						}
					});
				} catch (InterruptedException e) {
					response.cancel(true);
				}
			}
		});
		pending.put(delivery[0], callback);
	}

	/** Cancels the pending requests and deliveries; their callbacks are not called. */
	public static synchronized void release() {
		Iterator<Future> iterator = pending.keySet().iterator();
		while (iterator.hasNext()) {
			iterator.next().cancel(true);
		}
		pending.clear();
		for (Future future : preloaded.values()) {
			future.cancel(true);
		}
		preloaded.clear();
	}

	static Boolean getTestMode() {
		return testMode;
	}

	static boolean isDebugMode() {
		return AppConfig.isDebugMode();
	}

	static void execute(final Runnable task) {
		executor.execute(task);
	}

	static synchronized void post(final Runnable task) {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
		handler.post(task);
	}

	static void deliverFailure(final AdCallback callback, final AdErrorType type) {
		post(new Runnable() {
			@Override
			public void run() {
				callback.onFailed(type);
			}
		});
	}

	/** True once for a delivery that release has not cancelled; it is no longer pending after. */
	private static synchronized boolean isPending(final Future delivery) {
		return pending.remove(delivery) != null;
	}

	private static LoadTask newLoadTask(final String spotId) {
		String serverUrl = System.getProperty(AD_SERVER_URL_PROPERTY, AppConfig.getApiBaseUrl() + "/ads/native");
		return new LoadTask(serverUrl, publisherId, mediaId, spotId, testMode);
	}
}
