/*
 * Builds an ad-request URL from app and device values held in a ParamsResolver.Resolved, fetches
 * it over HTTP on a dedicated HandlerThread, and reports the outcome through Callback on the UI
 * looper. load() fills a Params, whose put methods check each key's value type and percent-encode
 * values; buildQueryParams then checks the required keys and joins everything into a query string.
 * The request runs as one message on the I/O handler, where network, JSON and HTTP status failures
 * are mapped to BelvevoRewardedAdException subtypes. A fetched response goes through
 * ResponseParser and ends as either a no-ad report or a success. The I/O thread is told to quit
 * once the request finishes, so each instance serves one load.
 */
package net.belvevo.sdk.rewardedad.internal;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.belvevo.exception.HttpStatusException;
import net.belvevo.internal.network.HttpClient;
import net.belvevo.sdk.rewardedad.BelvevoRewardedAdException;
import net.belvevo.sdk.rewardedad.internal.entity.RewardedAd;
import net.belvevo.sdk.rewardedad.internal.logger.ConsoleLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * フレーム読み込みを行うクラスです。
 */
public class FrameLoader {
    private static final String TAG = "FrameLoader";

    /**
     * 広告読み込み失敗時や、成功時のコールバックを定義します。
     */
    public interface Callback {
        /**
         * Both methods are reached only through uiHandler posts, so they run on the looper given
         * to the constructor.
         */
        void onLoadFailed(@NonNull BelvevoRewardedAdException e);

        void onLoadSucceeded(@NonNull Context context, @NonNull RewardedAd.InStock ad);
    }

    @NonNull
    private final UUID sessionId;
    @NonNull
    private final String frameId;
    @NonNull
    private final Context context;
    @NonNull
    private final ConsoleLogger logger;
    @NonNull
    private final Callback callback;
    @NonNull
    private final Handler uiHandler;
    /**
     * Bound to ioThread's looper; the HTTP request and response parsing start from the message
     * posted here.
     */
    private final Handler ioHandler;
    /**
     * Started in the constructor and told to quit after the first request finishes, whatever its
     * outcome.
     */
    private final HandlerThread ioThread;
    private final String ioThreadTag;
    @NonNull
    private final ParamsResolver.Resolved resolved;

    @SuppressWarnings("SameParameterValue")
    static private String join(String separator, Iterable<String> strings) {
        // Puts the separator only between items, e.g. join("&", ["a=1", "b=2"]) gives "a=1&b=2"; a
        // single item comes back unchanged and an empty iterable gives an empty string.
        StringBuilder r = new StringBuilder();
        int i = 0;
        for (String string : strings) {
            if (i > 0) r.append(separator);
            r.append(string);
            ++i;
        }
        return r.toString();
    }

    /**
     * URL パラメータを保持、構築する構造体のクラスです。
     */
    static public class Params {
        /**
         * Single values per key, stored already percent-encoded; putting null for a key removes
         * it.
         */
        private final Map<Key, String> pairStore = new HashMap<>();
        /**
         * Multi-valued keys; each set keeps its encoded elements in the caller's iteration order
         * and is emitted as one key=value item per element.
         */
        private final Map<Key, Set<String>> setStore = new HashMap<>();

        /**
         * keyName goes into the query verbatim, without passing through encode, and every required
         * key must be present in one of the two stores when buildQueryParams runs.
         */
        public enum Key {
            FRAME_ID("frameid", true),
            SDK_VERSION("sver", true),
            APP_VERSION("aver", true),
            APP_ID("aid", true),
            HORIZONTAL_SIZE_IN_PORTRAIT_PX("wr", true),
            VERTICAL_SIZE_IN_PORTRAIT_PX("hr", true),
            PLAYER_WIDTH_IN_CURRENT_ORIENTATION_DP("wdp", true),
            PLAYER_HEIGHT_IN_CURRENT_ORIENTATION_DP("hdp", true),
            OPENRTB_FRAMEWORKS("afws%5B%5D", true),
            MIMES("mimes%5B%5D", true),
            RTB_PROTOCOLS("ps%5B%5D", true),
            USER_AGENT("ua", true),
            MODEL("model", false),
            LANG("lang", true),
            ADID("ida", false),
            LAT("lat", false),
            NETWORK_TYPE("nt", false),
            PLATFORM("pt", false),
            PLATFORM_VERSION("pver", false),
            BRIDGE_VERSION("bver", false),
            OS_VERSION("over", false),
            BELVEVO_MRAIDJS_VERSION("zmver", false);

            @NonNull
            public final String keyName;
            public final boolean required;

            Key(@NonNull String key, boolean required) {
                this.keyName = key;
                this.required = required;
            }
        }

        /**
         * Each key sits in exactly one of the five type sets below, which decide the put method
         * that accepts it; e.g. put(Key.LAT, Integer) passes while put(Key.LAT, String) throws
         * IllegalArgumentException.
         */
        private static final Set<Key> SINGLE_STRING_KEYS = new HashSet<>();

        static {
            Collections.addAll(SINGLE_STRING_KEYS, new Key[]{
                    Key.FRAME_ID,
                    Key.SDK_VERSION,
                    Key.APP_VERSION,
                    Key.APP_ID,
                    Key.USER_AGENT,
                    Key.MODEL,
                    Key.LANG,
                    Key.NETWORK_TYPE,
                    Key.ADID,
                    Key.PLATFORM,
                    Key.PLATFORM_VERSION,
                    Key.BRIDGE_VERSION,
                    Key.OS_VERSION
            });
        }

        private static final Set<Key> SINGLE_INTEGER_KEYS = new HashSet<>();

        static {
            Collections.addAll(SINGLE_INTEGER_KEYS, new Key[]{
                    Key.HORIZONTAL_SIZE_IN_PORTRAIT_PX,
                    Key.VERTICAL_SIZE_IN_PORTRAIT_PX,
                    Key.LAT,
                    Key.BELVEVO_MRAIDJS_VERSION
            });
        }

        private static final Set<Key> SINGLE_FLOAT_KEYS = new HashSet<>();

        static {
            Collections.addAll(SINGLE_FLOAT_KEYS, new Key[]{
                    Key.PLAYER_WIDTH_IN_CURRENT_ORIENTATION_DP,
                    Key.PLAYER_HEIGHT_IN_CURRENT_ORIENTATION_DP
            });
        }

        private static final Set<Key> SET_STRING_KEYS = new HashSet<>();

        static {
            Collections.addAll(SET_STRING_KEYS, new Key[]{
                    Key.MIMES
            });
        }

        private static final Set<Key> SET_INTEGER_KEYS = new HashSet<>();

        static {
            Collections.addAll(SET_INTEGER_KEYS, new Key[]{
                    Key.OPENRTB_FRAMEWORKS,
                    Key.RTB_PROTOCOLS
            });
        }

        /**
         * Runs before anything is stored, so a type mismatch leaves both stores unchanged.
         */
        private void assertValidKey(@NonNull final Set<Key> possibleKeyValues, @NonNull final Key key) {
            if (!possibleKeyValues.contains(key)) {
                throw new IllegalArgumentException(String.format(Locale.ROOT, "Type mismatch: %s.", key.keyName));
            }
        }

        /**
         * Uses URLEncoder form encoding with the platform default charset, so a space becomes "+";
         * an unsupported charset name is rethrown as IllegalStateException.
         */
        private static String encode(@Nullable String str) {
            try {
                return URLEncoder.encode(str, Charset.defaultCharset().name());
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * URL パラメータを準備します。
         */
        @NonNull
        public Params put(@NonNull Key key, @Nullable String value) {
            assertValidKey(SINGLE_STRING_KEYS, key);
            // A null value clears an earlier value rather than storing the text "null"; for a
            // required key that makes buildQueryParams fail later.
            if (value != null) {
                pairStore.put(key, encode(value));
            } else {
                pairStore.remove(key);
            }
            return this;
        }

        /**
         * URL パラメータを準備します。
         */
        @NonNull
        public Params put(@NonNull Key key, @Nullable Integer value) {
            assertValidKey(SINGLE_INTEGER_KEYS, key);
            if (value != null) {
                // The number is turned into its decimal text before encoding, e.g. 1080 becomes
                // "1080".
                pairStore.put(key, encode(String.valueOf(value)));
            } else {
                pairStore.remove(key);
            }
            return this;
        }

        /**
         * URL パラメータを準備します。
         */
        public Params put(@NonNull Key key, @Nullable Float value) {
            assertValidKey(SINGLE_FLOAT_KEYS, key);
            if (value != null) {
                // String.valueOf on a Float keeps a decimal point, e.g. 360.0f becomes "360.0".
                pairStore.put(key, encode(String.valueOf(value)));
            } else {
                pairStore.remove(key);
            }
            return this;
        }

        /**
         * URL パラメータを準備します。
         */
        @NonNull
        public Params putIntegerSet(@NonNull Key key, @Nullable Set<Integer> set) {
            assertValidKey(SET_INTEGER_KEYS, key);
            if (set != null) {
                // A fresh set is built, so later changes to the caller's set do not affect the
                // stored values; an empty input set is still stored, yielding no query items while
                // counting as present for validation.
                Set<String> escapedElements = new LinkedHashSet<>();
                for (Integer element : set) {
                    escapedElements.add(encode(String.valueOf(element)));
                }
                setStore.put(key, escapedElements);
            } else {
                setStore.remove(key);
            }
            return this;
        }

        /**
         * URL パラメータを準備します。
         */
        @NonNull
        public Params putStringSet(@NonNull Key key, @Nullable Set<String> set) {
            assertValidKey(SET_STRING_KEYS, key);
            if (set != null) {
                // Same storage rules as putIntegerSet, with each string encoded as is.
                Set<String> escapedElements = new LinkedHashSet<>();
                for (String element : set) {
                    escapedElements.add(encode(element));
                }
                setStore.put(key, escapedElements);
            } else {
                setStore.remove(key);
            }
            return this;
        }

        /**
         * 準備されたパラメータを元にクエリパラメータを構築します。
         */
        @NonNull
        public String buildQueryParams() {
            // バリデーション
            for (Key key : Key.values()) {
                // A required key passes if it appears in either store, so an empty set satisfies
                // it; the loop throws at the first missing key in declaration order.
                if (key.required && !pairStore.containsKey(key) && !setStore.containsKey(key)) {
                    throw new IllegalStateException(String.format(Locale.ROOT, "Required key `%s` is not defined.", key.keyName));
                }
            }

            // 構築
            List<String> queryItems = new LinkedList<>();
            // Pair items come before set items, but order within each group follows HashMap
            // iteration, not the order of the put calls.
            for (Key key : pairStore.keySet()) {
                queryItems.add(String.format(Locale.ROOT, "%s=%s", key.keyName, pairStore.get(key)));
            }
            for (Key key : setStore.keySet()) {
                // E.g. RTB_PROTOCOLS holding 2 and 3 adds two items, "ps%5B%5D=2" and
                // "ps%5B%5D=3".
                for (String element : setStore.get(key)) {
                    queryItems.add(String.format(Locale.ROOT, "%s=%s", key.keyName, element));
                }
            }

            return join("&", queryItems);
        }
    }

    /**
     * フレームの読み込みを開始します。
     */
    public void load() {
        // Uses the fixed endpoint; an IllegalStateException from a missing required value or an
        // IllegalArgumentException from a bad URL is thrown here on the caller's thread, before
        // anything is posted.
        load("https://sh.adnetwork.example/ga/reward/v1");
    }

    private void load(@NonNull final String baseUrl) {
        // Each put checks its key's type group; a null from resolved for a required key (frame id,
        // versions, app id, sizes, the three lists, user agent, language) surfaces later in
        // buildQueryParams, while optional keys with null are simply left out.
        final Params params = new Params()
                .put(Params.Key.FRAME_ID, frameId)
                .put(Params.Key.SDK_VERSION, resolved.getSdkVersion())
                .put(Params.Key.APP_VERSION, resolved.getAppVersion())
                .put(Params.Key.APP_ID, resolved.getAppId())
                .put(Params.Key.HORIZONTAL_SIZE_IN_PORTRAIT_PX, resolved.getDisplayPortraitWidthInPx())
                .put(Params.Key.VERTICAL_SIZE_IN_PORTRAIT_PX, resolved.getDisplayPortraitHeightInPx())
                .put(Params.Key.PLAYER_WIDTH_IN_CURRENT_ORIENTATION_DP, resolved.getAppAreaWidthInDp())
                .put(Params.Key.PLAYER_HEIGHT_IN_CURRENT_ORIENTATION_DP, resolved.getAppAreaHeightInDp())
                .putIntegerSet(Params.Key.OPENRTB_FRAMEWORKS, resolved.getRtbFrameworks())
                .putStringSet(Params.Key.MIMES, resolved.getSupportedMimes())
                .putIntegerSet(Params.Key.RTB_PROTOCOLS, resolved.getSupportedRtbProtocols())
                .put(Params.Key.USER_AGENT, resolved.getUserAgent())
                .put(Params.Key.MODEL, resolved.getModel())
                .put(Params.Key.LANG, resolved.getLangTag())
                .put(Params.Key.ADID, resolved.getAdId())
                .put(Params.Key.LAT, resolved.getLmt())
                .put(Params.Key.NETWORK_TYPE, resolved.getNetworkType())
                .put(Params.Key.OS_VERSION, resolved.getOsVersion())
                .put(Params.Key.BELVEVO_MRAIDJS_VERSION, resolved.getBelvevoMraidJsVersion());

        final URL url;
        try {
            // The query is already encoded, so URL only parses the string; a MalformedURLException
            // is rethrown unchecked as IllegalArgumentException.
            String urlString = String.format(Locale.ROOT, "%s?%s", baseUrl, params.buildQueryParams());
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
        load(url);
    }

    private void load(@NonNull final URL url) {
        // All network work runs on ioThread, so this method returns without waiting for the
        // response.
        ioHandler.post(new Runnable() {
            @Override
            public void run() {
                logger.prod().d(TAG, String.format(Locale.ROOT, "Load: `%s`.", url));

                final JSONObject json;
                try {
                    // HttpClient.get runs synchronously on ioThread; a rejected status arrives as
                    // HttpStatusException carrying the code.
                    json = new JSONObject(HttpClient.get(url, HttpClient.ThroughType.ALL_2XX));
                } catch (IOException e) {
                    // A socket timeout is reported as Timedout and any other I/O error as Offline.
                    notifyError(
                            (e instanceof SocketTimeoutException)
                                    ? new BelvevoRewardedAdException.Timedout(e)
                                    : new BelvevoRewardedAdException.Offline(e)
                    );
                    return;
                } catch (JSONException e) {
                    // A body that cannot be parsed as a JSON object is reported as LoadFailed.
                    notifyError(
                            new BelvevoRewardedAdException.LoadFailed(e)
                    );
                    return;
                } catch (HttpStatusException e) {
                    // 400 and 406 get fixed messages; any other code, e.g. 500, becomes Unknown
                    // wrapping the exception.
                    notifyError(
                            (e.code == 400)
                                    ? new BelvevoRewardedAdException.Other("Invalid frame_id.")
                                    : (e.code == 406)
                                    ? new BelvevoRewardedAdException.Other("Unsupported OS flavor.")
                                    : new BelvevoRewardedAdException.Unknown(e)
                    );
                    return;
                } finally {
                    // Runs on every path, success included, so ioThread takes no further messages;
                    // the rest of this run method still completes.
                    logger.prod().d(TAG, String.format(Locale.ROOT, "ioThread#quit: %b", ioThread.quit()));
                }

                logger.devel().d(TAG, String.format(Locale.ROOT, "Ad received: %s", json));

                // Parsing starts only after a successful fetch, and parse hands its result to
                // onCompleted.
                new ResponseParser(json, logger, new ResponseParser.Callback() {
                    @Override
                    public void onCompleted(@Nullable final RewardedAd ad, @Nullable final BelvevoRewardedAdException err) {
                        // An error from the parser takes precedence over any ad passed with it.
                        if (err != null) {
                            notifyError(err);
                            return;
                        }

                        if (ad instanceof RewardedAd.NoAd) {
                            // A no-ad response is reported through NoAdsTracker before the caller
                            // is told NoAds.
                            new NoAdsTracker(context, sessionId, (RewardedAd.NoAd) ad, logger).send();
                            notifyError(new BelvevoRewardedAdException.NoAds());
                            return;
                        }

                        if (ad instanceof RewardedAd.InStock) {
                            // Success is posted to the UI looper just as errors are, so every
                            // Callback invocation runs there.
                            uiHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onLoadSucceeded(context, (RewardedAd.InStock) ad);
                                }
                            });
                            return;
                        }

                        // Reached when neither an error nor a handled RewardedAd subtype arrives,
                        // including a null ad with a null error.
                        throw new IllegalStateException("Anomaly pattern detected!");
                    }
                }).parse();
            }
        });
    }

    /**
     * コンストラクタです。
     */
    public FrameLoader(@NonNull Context context,
                       @NonNull String frameId,
                       @NonNull UUID sessionId,
                       @NonNull ParamsResolver.Resolved paramsResolver,
                       @NonNull Looper uiThreadLooper,
                       @NonNull ConsoleLogger logger,
                       @NonNull Callback callback) {
        this.frameId = frameId;
        this.sessionId = sessionId;
        this.context = context;
        this.logger = logger;
        this.callback = callback;

        this.resolved = paramsResolver;

        // The thread name carries the session id, so each loader's thread can be told apart in
        // logs and thread dumps.
        this.ioThreadTag = String.format(Locale.ROOT, "BelvevoRewardedAd_FrameLoader_%s", sessionId.toString());
        this.ioThread = new HandlerThread(ioThreadTag);
        logger.devel().d(TAG, String.format(Locale.ROOT, "ioThreadTag: %s", ioThreadTag));
        // The thread must be started before getLooper, which waits until the looper exists and
        // gives null for a thread that is not alive.
        this.ioThread.start();
        this.ioHandler = new Handler(ioThread.getLooper());
        this.uiHandler = new Handler(uiThreadLooper);
    }

    /**
     * Hops to the UI looper, so onLoadFailed runs there no matter which thread found the failure.
     */
    private void notifyError(@NonNull final BelvevoRewardedAdException e) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onLoadFailed(e);
            }
        });
    }
}
