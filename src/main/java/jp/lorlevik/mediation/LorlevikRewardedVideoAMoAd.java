/*
 * Adapts the AMoAd interstitial-video SDK to the rewarded-video custom-event contract and tracks
 * progress in AdnetworkStatus. The constructor requires a sid extra, generates a random UUID tag
 * and, in debug mode, enables the AMoAd logger. load moves the status from NOT_LOADED to LOADING,
 * fetches the SDK instance for that sid and tag, attaches adListener and starts loading.
 * adListener forwards each SDK callback to a private handler that updates the status or reports to
 * the custom-event listener. A successful load sets LOADED, load and play errors set
 * NOT_DISPLAYABLE, and show plays only when the status is LOADED and the SDK instance says it is
 * loaded.
 */
package jp.lorlevik.mediation;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amoad.AMoAdInterstitialVideo;
import com.amoad.AMoAdLogger;
import com.amoad.AdResult;

import java.util.Map;
import java.util.UUID;

import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.LorlevikRewardedVideoCustomEvent;
import jp.lorlevik.fluctsdk.shared.AdnetworkCreativeParseException;
import jp.lorlevik.fluctsdk.shared.AdnetworkStatus;
import jp.lorlevik.fluctsdk.shared.LogWriter;
import jp.lorlevik.fluctsdk.shared.LogWriterImpl;
import jp.lorlevik.fluctsdk.shared.fullscreenads.FullscreenVideoSettings;
import jp.lorlevik.fluctsdk.shared.logevent.FullscreenVideoLogEventBuilder;

public class LorlevikRewardedVideoAMoAd extends LorlevikRewardedVideoCustomEvent {
    private static final String TAG = "LorlevikRewardedVideoAMoAd";

    private static final String NAME = "AMoAd";

    /**
     * Extras key whose value is the AMoAd sid; the constructor rejects extras without it.
     */
    static final String KEY_SID = "sid";

    private static final boolean CANCELLABLE = false;

    private final String sid;
    /**
     * Random UUID per adapter object, used together with sid to obtain the SDK instance.
     */
    private final String tag;
    private final LogWriter logcat;
    @NonNull
    private final IDependencies deps;

    /**
     * Looked up again on each use rather than cached, so load and show both ask the dependency for
     * the instance tied to this sid and tag.
     */
    private AMoAdInterstitialVideo getSharedAdInstance(@NonNull Context context) {
        return deps.getSharedAdInstance(context, sid, tag);
    }

    /**
     * Any load error leaves the adapter NOT_DISPLAYABLE for good, since load only proceeds from
     * NOT_LOADED.
     */
    private void notifyLoadError(@NonNull LorlevikErrorCode lorlevikErrorCode, @Nullable String adnetworkErrorCode) {
        setAdnetworkStatus(AdnetworkStatus.NOT_DISPLAYABLE);
        ((LorlevikRewardedVideoCustomEvent.Listener) listener).onFailedToLoad(
                this,
                lorlevikErrorCode,
                adnetworkErrorCode,
                new FullscreenVideoLogEventBuilder.ExtraCreativeInfoEmpty()
        );
    }

    /**
     * Play errors also end in NOT_DISPLAYABLE, so a later show fails its LOADED check.
     */
    private void notifyPlayError(@NonNull LorlevikErrorCode lorlevikErrorCode, @Nullable String adnetworkErrorCode) {
        setAdnetworkStatus(AdnetworkStatus.NOT_DISPLAYABLE);
        ((LorlevikRewardedVideoCustomEvent.Listener) listener).onFailedToPlay(
                this,
                lorlevikErrorCode,
                adnetworkErrorCode,
                new FullscreenVideoLogEventBuilder.ExtraCreativeInfoEmpty()
        );
    }

    private void onAdClick() {
        ((LorlevikRewardedVideoCustomEvent.Listener) listener).onClicked(this);
    }

    /**
     * Completion is the only trigger for a reward in this adapter.
     */
    private void onAdComplete() {
        listener.onShouledReward(this);
    }

    private void onAdDismissed() {
        ((LorlevikRewardedVideoCustomEvent.Listener) listener).onClosed(this);
    }

    /**
     * The warning is only diagnostic; the play error is reported in every case, even when the
     * status was not LOADED.
     */
    private void onAdFailed() {
        if (loadStatus() != AdnetworkStatus.LOADED) {
            logcat.warn(TAG, "`onAdFailed` called when **not** playing.");
        }
        notifyPlayError(LorlevikErrorCode.VIDEO_PLAY_FAILED, null);
    }

    private void onAdLoaded(@NonNull AMoAdInterstitialVideo ad, @NonNull AdResult adResult) {
        // A load callback is accepted only while LOADING, which load sets before calling ad.load;
        // a callback in any other state throws instead of changing the status.
        if (loadStatus() != AdnetworkStatus.LOADING) {
            throw new IllegalStateException("Anomaly pattern detected!");
        }
        if (adResult == AdResult.Success) {
            // Success is cross-checked against the SDK instance itself, and a mismatch also
            // throws.
            if (!ad.isLoaded()) {
                throw new IllegalStateException("Anomaly pattern detected!");
            }
            setAdnetworkStatus(AdnetworkStatus.LOADED);
            ((LorlevikRewardedVideoCustomEvent.Listener) listener).onLoaded(this);
            return;
        }
        // Empty maps to NO_ADS; every other non-success result maps to LOAD_FAILED.
        LorlevikErrorCode error = adResult == AdResult.Empty ? LorlevikErrorCode.NO_ADS : LorlevikErrorCode.LOAD_FAILED;
        notifyLoadError(error, null);
    }

    private void onAdShown() {
        ((LorlevikRewardedVideoCustomEvent.Listener) listener).onOpened(this);
    }

    private void onAdStarted() {
        ((LorlevikRewardedVideoCustomEvent.Listener) listener).onStarted(this);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getSdkVersion() {
        // Fixed string, not read from the AMoAd SDK.
        return "5.2.30";
    }

    /**
     * Each callback ignores its ad argument and delegates to the matching private handler on the
     * outer object.
     */
    final AMoAdInterstitialVideo.Listener adListener = new AMoAdInterstitialVideo.Listener() {
        @Override
        public void onClick(AMoAdInterstitialVideo ad) {
            LorlevikRewardedVideoAMoAd.this.onAdClick();
        }

        @Override
        public void onComplete(AMoAdInterstitialVideo ad) {
            LorlevikRewardedVideoAMoAd.this.onAdComplete();
        }

        @Override
        public void onDismissed(AMoAdInterstitialVideo ad) {
            LorlevikRewardedVideoAMoAd.this.onAdDismissed();
        }

        @Override
        public void onLoad(AMoAdInterstitialVideo ad, AdResult adResult) {
            LorlevikRewardedVideoAMoAd.this.onAdLoaded(ad, adResult);
        }

        @Override
        public void onFailed(AMoAdInterstitialVideo ad) {
            LorlevikRewardedVideoAMoAd.this.onAdFailed();
        }

        @Override
        public void onShown(AMoAdInterstitialVideo ad) {
            LorlevikRewardedVideoAMoAd.this.onAdShown();
        }

        @Override
        public void onStart(AMoAdInterstitialVideo ad) {
            LorlevikRewardedVideoAMoAd.this.onAdStarted();
        }
    };

    @Override
    public void load(Map<String, String> extras, Activity launcherActivity) {
        // Only a fresh adapter can load; repeat calls just warn and return without any listener
        // callback.
        if (loadStatus() != AdnetworkStatus.NOT_LOADED) {
            logcat.warn(TAG, "LorlevikRewardedVideoAMoAd#load already kicked.");
            return;
        }
        // Set before the SDK can call back, so the LOADING check in onAdLoaded passes.
        setAdnetworkStatus(AdnetworkStatus.LOADING);
        AMoAdInterstitialVideo ad = getSharedAdInstance(launcherActivity);
        // Attached before the loaded check and before load, so callbacks from this instance reach
        // this adapter.
        ad.setListener(adListener);
        ad.setCancellable(CANCELLABLE);
        // An instance already loaded before this adapter asked for it counts as an error; the
        // adapter becomes NOT_DISPLAYABLE instead of using that ad.
        if (ad.isLoaded()) {
            notifyLoadError(LorlevikErrorCode.ILLEGAL_STATE, null);
            return;
        }
        ad.load(launcherActivity);
    }

    @Override
    public void destroy() {

    }

    @Override
    public AdnetworkStatus loadStatus() {
        return adnetworkStatus;
    }

    void setAdnetworkStatus(@NonNull AdnetworkStatus adnetworkStatus) {
        this.adnetworkStatus = adnetworkStatus;
    }

    @Override
    public void show(Activity launcherActivity) {
        AMoAdInterstitialVideo ad = getSharedAdInstance(launcherActivity);
        // The status reflects this adapter's callbacks, while isLoaded reflects the SDK instance;
        // for example, status LOADED with isLoaded false is reported as ILLEGAL_STATE through
        // onFailedToPlay.
        if (!(loadStatus() == AdnetworkStatus.LOADED && ad.isLoaded())) {
            notifyPlayError(LorlevikErrorCode.ILLEGAL_STATE, null);
            return;
        }

        ad.show(launcherActivity);
    }

    public LorlevikRewardedVideoAMoAd(Map<String, String> extras, Activity launcherActivity,
                                   Boolean testMode, Boolean debugMode, Listener listener,
                                   @Nullable LorlevikAdRequestTargeting targeting, @NonNull FullscreenVideoSettings videoSettings) {
        // The default dependencies are AMoAdInterstitialVideo.sharedInstance, a LogWriterImpl
        // built with two nulls, and the logger from AMoAdLogger.getInstance.
        this(extras, launcherActivity, testMode, debugMode,
                listener, targeting, videoSettings, new IDependencies() {
                    @NonNull
                    @Override
                    public AMoAdInterstitialVideo getSharedAdInstance(@NonNull Context launcherActivity, @NonNull String sid, @NonNull String tag) {
                        return AMoAdInterstitialVideo.sharedInstance(launcherActivity, sid, tag);
                    }

                    @NonNull
                    @Override
                    public LogWriter getLogWriter() {
                        return new LogWriterImpl(null, null);
                    }

                    @NonNull
                    @Override
                    public AMoAdLogger getAMoAdLogger() {
                        return AMoAdLogger.getInstance();
                    }
                });
    }

    LorlevikRewardedVideoAMoAd(Map<String, String> extras, Activity launcherActivity,
                            Boolean testMode, Boolean debugMode, Listener listener,
                            @Nullable LorlevikAdRequestTargeting targeting,
                            @NonNull FullscreenVideoSettings videoSettings,
                            @NonNull IDependencies dependencies) {
        super(extras, testMode, debugMode, listener, targeting, videoSettings);

        deps = dependencies;
        logcat = deps.getLogWriter();

        // A missing sid aborts construction with WRONG_CONFIGURATION before the tag is generated
        // or logging is touched.
        if (!extras.containsKey(KEY_SID)) {
            throw new AdnetworkCreativeParseException(LorlevikErrorCode.WRONG_CONFIGURATION);
        }
        sid = extras.get(KEY_SID);
        tag = UUID.randomUUID().toString();

        // Debug mode only switches the AMoAd logger on; nothing here switches it off.
        if (debugMode) {
            deps.getAMoAdLogger().setEnabled(true);
        }
    }

    /**
     * Supplies the SDK instance, the log writer and the AMoAd logger; the public constructor wires
     * in the real ones.
     */
    public interface IDependencies {
        @NonNull
        AMoAdInterstitialVideo getSharedAdInstance(@NonNull Context launcherActivity, @NonNull String sid, @NonNull String tag);

        @NonNull
        LogWriter getLogWriter();

        @NonNull
        AMoAdLogger getAMoAdLogger();
    }
}
