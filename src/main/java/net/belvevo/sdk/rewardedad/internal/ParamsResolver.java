/*
 * Gathers the app, device and advertising-ID values needed to build an ad request, in two
 * asynchronous steps. resolve() starts an AdvertisingIdFetcher fetch; its result is stored in adId
 * and then the AppAreaResolver is started. That resolver's callback turns the app-area rectangle
 * into a Resolved snapshot and passes it to the caller's Callback, or reports a failure when no
 * rectangle comes back. Resolved is an inner class whose getters read the outer adId, display,
 * context and network resolver each time they are called; only the app-area size is fixed when it
 * is built. Nothing happens until resolve() is called, because the constructors only create the
 * helpers.
 */
package net.belvevo.sdk.rewardedad.internal;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import net.belvevo.internal.model.AdvertisingId;
import net.belvevo.internal.util.AdvertisingIdFetcher;
import net.belvevo.sdk.rewardedad.BelvevoRewardedAdException;
import net.belvevo.sdk.rewardedad.internal.logger.ConsoleLogger;
import net.belvevo.sdk.rewardedad.internal.ui.DisplayDimension;
import net.belvevo.sdk.rewardedad.internal.ui.DisplayResolver;

public class ParamsResolver {
    private static final String TAG = "ParamsResolver";
    /**
     * Protocol codes returned by getSupportedRtbProtocols. The same set instance is handed to
     * every caller, so a change made through one Resolved is seen by all of them.
     */
    private static final Set<Integer> SUPPORTED_RTB_PROTOCOLS = new HashSet<>();

    static {
        Collections.addAll(SUPPORTED_RTB_PROTOCOLS,
                3,
                6);
    }

    private static final Set<Integer> SUPPORTED_OPENRTB_APIS = new HashSet<>();

    static {
        // Adds no elements, so getRtbFrameworks returns an empty set.
        Collections.addAll(SUPPORTED_OPENRTB_APIS, new Integer[]{});
    }

    @NonNull
    private final Context context;
    @NonNull
    private final Callback callback;
    @NonNull
    private final ConsoleLogger logger;
    @NonNull
    private final DisplayResolver display;
    @NonNull
    private final AdvertisingIdFetcher adIdClient;
    @NonNull
    private final NetworkTypeResolver networkType;
    @NonNull
    private final AppAreaResolver appArea;
    /**
     * Stays null until the fetch callback runs. It is written only by onAdvertisingIdFetched and
     * read by the Resolved getters at call time.
     */
    @Nullable
    private AdvertisingId adId = null;

    /**
     * The three constructors differ only in the host (Activity, platform Fragment or androidx
     * Fragment) passed to DisplayResolver and AppAreaResolver.
     */
    public ParamsResolver(@NonNull final Context ctx, @NonNull final Activity activity,
                          @NonNull final ConsoleLogger logger, @NonNull final NetworkTypeResolver networkTypeResolver,
                          @NonNull final Callback callback) {
        context = ctx;
        this.callback = callback;
        this.logger = logger;
        networkType = networkTypeResolver;
        display = new DisplayResolver(activity);
        // onAppAreaResolved is already assigned here even though it is declared further down,
        // because field initializers run before the constructor body.
        appArea = new AppAreaResolver(activity, logger, onAppAreaResolved);
        adIdClient = new AdvertisingIdFetcher();
    }

    public ParamsResolver(@NonNull final Context ctx, @NonNull final android.app.Fragment fragment,
                          @NonNull final ConsoleLogger logger, @NonNull final NetworkTypeResolver networkTypeResolver,
                          @NonNull final Callback callback) {
        context = ctx;
        this.callback = callback;
        this.logger = logger;
        networkType = networkTypeResolver;
        display = new DisplayResolver(fragment);
        appArea = new AppAreaResolver(fragment, logger, onAppAreaResolved);
        adIdClient = new AdvertisingIdFetcher();
    }

    public ParamsResolver(@NonNull final Context ctx, @NonNull final androidx.fragment.app.Fragment fragment,
                          @NonNull final ConsoleLogger logger, @NonNull final NetworkTypeResolver networkTypeResolver,
                          @NonNull final Callback callback) {
        context = ctx;
        this.callback = callback;
        this.logger = logger;
        networkType = networkTypeResolver;
        display = new DisplayResolver(fragment);
        appArea = new AppAreaResolver(fragment, logger, onAppAreaResolved);
        adIdClient = new AdvertisingIdFetcher();
    }

    /**
     * The ID is stored before the app-area step starts, so the Resolved built in onAppAreaResolved
     * sees it through getAdId, getAdIdContainer and getLmt.
     */
    private void onAdvertisingIdFetched(@NonNull final AdvertisingId adId) {
        logger.prod().d(TAG, String.format(Locale.ROOT, "AdId: %s", adId));
        this.adId = adId;
        appArea.resolve();
    }

    /**
     * Each call starts a new fetch, and each fetch that completes calls appArea.resolve() again.
     */
    public void resolve() {
        adIdClient.fetch(context, new AdvertisingIdFetcher.Callback() {
            @Override
            public void onAdvertisingIdFetched(@NonNull AdvertisingId adId) {
                ParamsResolver.this.onAdvertisingIdFetched(adId);
            }
        });
    }

    /**
     * Width and height are the Rect's size in pixels. A null Rect is the only failure path, and it
     * is reported through onResolveFailed rather than thrown.
     */
    private final AppAreaResolver.Callback onAppAreaResolved = new AppAreaResolver.Callback() {
        @Override
        public void onResolved(@Nullable Rect r) {
            if (r != null) {
                final int w = r.width();
                final int h = r.height();
                logger.devel().d(TAG, String.format(Locale.ROOT, "[AppArea] width: %d, height: %d", w, h));
                callback.onResolved(context, new Resolved(w, h));
            } else {
                logger.devel().d(TAG, "[AppArea] Failed to resolve");
                callback.onResolveFailed(new BelvevoRewardedAdException.Other("[AppArea] Failed to resolve"));
            }
        }
    };

    public class Resolved {

        private final int appAreaWidthPx;
        private final int appAreaHeightPx;

        Resolved(final int width, final int height) {
            appAreaWidthPx = width;
            appAreaHeightPx = height;
        }

        @Nullable
        public String getAdId() {
            // A null ID and an ID that AdvertisingId.isEmpty rejects both give null.
            if (adId != null && !AdvertisingId.isEmpty(adId)) {
                return adId.getAdvertisingId();
            }
            return null;
        }

        /**
         * Unlike getAdId, this returns the container unfiltered, which can be null or empty.
         */
        public AdvertisingId getAdIdContainer() {
            return adId;
        }

        public float getAppAreaHeightInDp() {
            final DisplayDimension dim = display.getDisplayDimension();
            // Converts pixels to dp by dividing by the display density. For example, 1080 px at
            // density 2.75 gives about 392.7 dp. Returns 0 when no display dimension is available.
            return dim != null ? (float) appAreaHeightPx / dim.density : 0;
        }

        public float getAppAreaWidthInDp() {
            final DisplayDimension dim = display.getDisplayDimension();
            return dim != null ? (float) appAreaWidthPx / dim.density : 0;
        }

        @NonNull
        public String getAppId() {
            return context.getPackageName();
        }

        @NonNull
        public String getAppVersion() {
            try {
                // Flag 0 asks for no extra package details; only versionName is read.
                final PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                return pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // NameNotFoundException is rethrown unchecked, because the package queried is the
                // app's own.
                throw new IllegalStateException(e);
            }
        }

        public int getDisplayPortraitHeightInPx() {
            final DisplayDimension dim = display.getDisplayDimension();
            // Portrait height is the longer side whatever the current rotation, so 2400x1080 in
            // landscape still gives 2400. The width getter below takes the shorter side.
            return dim != null ? Math.max(dim.widthPixels, dim.heightPixels) : 0;
        }

        public int getDisplayPortraitWidthInPx() {
            final DisplayDimension dim = display.getDisplayDimension();
            return dim != null ? Math.min(dim.widthPixels, dim.heightPixels) : 0;
        }

        @NonNull
        public String getLangTag() {
            final Locale locale;
            // getLocales exists from API 24, and its first entry is the primary locale. Older
            // versions read the single locale field instead.
            if (Build.VERSION.SDK_INT >= 24) {
                locale = context.getResources().getConfiguration().getLocales().get(0);
            } else {
                locale = context.getResources().getConfiguration().locale;
            }
            return locale.toLanguageTag();
        }

        @Nullable
        public Integer getLmt() {
            if (adId != null && !AdvertisingId.isEmpty(adId)) {
                // Maps the limit-ad-tracking flag to 1 or 0. Without a usable ID it returns null,
                // which is distinct from 0.
                return adId.isLimitAdTrackingEnabled() ? 1 : 0;
            }
            return null;
        }

        @Nullable
        public String getNetworkType() {
            final NetworkTypeResolver.NetworkType type = networkType.getNetworkType(context);
            // Returns null when the resolver reports no type; otherwise returns that type's
            // apiCode.
            return type != null ? type.apiCode : null;
        }

        public String getUserAgent() {
            return WebSettings.getDefaultUserAgent(context);
        }

        @NonNull
        public String getOsVersion() {
            return String.valueOf(Build.VERSION.SDK_INT);
        }

        @NonNull
        public String getModel() {
            return Build.MODEL;
        }

        @NonNull
        public String getSdkVersion() {
            return "6.1.0";
        }

        @NonNull
        public Set<Integer> getRtbFrameworks() {
            return SUPPORTED_OPENRTB_APIS;
        }

        @NonNull
        public Set<String> getSupportedMimes() {
            // Builds a new set on each call, so changes to the result do not reach SupportedMime.
            return new HashSet<>(SupportedMime.getAllTypes());
        }

        @NonNull
        public Set<Integer> getSupportedRtbProtocols() {
            return SUPPORTED_RTB_PROTOCOLS;
        }

        @Nullable
        public Integer getBelvevoMraidJsVersion() {
            // Always returns null.
            return null;
        }
    }

    /**
     * For each app-area result, exactly one of the two methods is called.
     */
    public interface Callback {

        void onResolved(@NonNull final Context ctx, @NonNull final Resolved resolved);

        void onResolveFailed(@NonNull final BelvevoRewardedAdException e);
    }
}
