/*
 * Adapts the AppLovin incentivized interstitial to the rewarded-video custom-event contract. The
 * constructor validates the zone extra, reads the SDK key and passes the under-age-of-consent flag
 * to the shared manager. load sets verbose logging, builds an initialization configuration through
 * IDependency and asks the manager to initialize the SDK. When initListener fires,
 * onAppLovinInitialized creates the ad for the zone and either preloads it or reports it loaded at
 * once. One AppLovinRewardedVideoListener receives the load, display, playback, click and reward
 * callbacks, updates adnetworkStatus and forwards them to the custom-event listener. show plays
 * only an ad that exists and is ready, and otherwise reports a play failure.
 */
package jp.lorlevik.mediation;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import java.util.Map;

import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.LorlevikInternalLog;
import jp.lorlevik.fluctsdk.LorlevikRewardedVideoCustomEvent;
import jp.lorlevik.fluctsdk.shared.AdnetworkCreativeParseException;
import jp.lorlevik.fluctsdk.shared.AdnetworkStatus;
import jp.lorlevik.fluctsdk.shared.fullscreenads.FullscreenVideoSettings;
import jp.lorlevik.fluctsdk.shared.logevent.FullscreenVideoLogEventBuilder;

@SuppressWarnings("WeakerAccess")
public class LorlevikRewardedVideoAppLovin extends LorlevikRewardedVideoCustomEvent {
    private static final String TAG = "LorlevikRewardedVideoAppLovin";
    private static final String NAME = "AppLovin";

    /**
     * Extras keys: sdk_key gives the key used for SDK initialization, and zone gives the zone id,
     * which the constructor requires.
     */
    static final String SDK_KEY = "sdk_key";
    static final String ZONE_KEY = "zone";

    @NonNull
    private final String sdkKey;
    @NonNull
    private final Context appContext;
    @NonNull
    private final String zoneId;
    /**
     * Through the manager the adapter sets verbose logging and consent, initializes the SDK and
     * creates the ad; the public constructor passes the result of getInstance.
     */
    private final LorlevikRewardedVideoAppLovinManager manager;
    @NonNull
    private final IDependency mockableDependency;

    /**
     * Null until the SDK initialization callback creates it, which is why show checks for null.
     */
    @Nullable
    private AppLovinIncentivizedInterstitial mAppLovinRewardedVideo = null;
    /**
     * This one object serves as the load listener in preload and as every listener argument in
     * show.
     */
    final AppLovinRewardedVideoListener mAppLovinListener = new AppLovinRewardedVideoListener();

    interface IDependency {
        @NonNull
        AppLovinSdkInitializationConfiguration createInitConfig(@NonNull String key, @NonNull Context context);

        void logDebug(String s);
    }

    /**
     * Implements five listener interfaces so a single instance can be passed everywhere; the
     * reward comes from videoPlaybackEnded, and the reward-listener methods do nothing.
     */
    class AppLovinRewardedVideoListener implements AppLovinAdLoadListener, AppLovinAdDisplayListener, AppLovinAdVideoPlaybackListener, AppLovinAdClickListener, AppLovinAdRewardListener {

        @Override
        public void adReceived(AppLovinAd appLovinAd) {
            adnetworkStatus = AdnetworkStatus.LOADED;
            ((LorlevikRewardedVideoCustomEvent.Listener) listener).onLoaded(LorlevikRewardedVideoAppLovin.this);
        }

        @Override
        public void failedToReceiveAd(int i) {
            // Any load failure leaves the adapter NOT_DISPLAYABLE before the listener is told,
            // even for the codes reported as play failures.
            adnetworkStatus = AdnetworkStatus.NOT_DISPLAYABLE;

            // The numeric code is passed on as a string in every branch: 204 gives onFailedToLoad
            // with NO_ADS and "204", -6 gives onFailedToPlay with VIDEO_PLAY_FAILED and "-6", and
            // any other code, such as -1, gives onFailedToLoad with LOAD_FAILED.
            switch (i) {
                case 204:
                    ((LorlevikRewardedVideoCustomEvent.Listener) listener).onFailedToLoad(LorlevikRewardedVideoAppLovin.this, LorlevikErrorCode.NO_ADS, String.valueOf(i), new FullscreenVideoLogEventBuilder.ExtraCreativeInfoEmpty());
                    break;
                case -300:
                case -6:
                    ((LorlevikRewardedVideoCustomEvent.Listener) listener).onFailedToPlay(LorlevikRewardedVideoAppLovin.this, LorlevikErrorCode.VIDEO_PLAY_FAILED, String.valueOf(i), new FullscreenVideoLogEventBuilder.ExtraCreativeInfoEmpty());
                    break;
                default:
                    ((LorlevikRewardedVideoCustomEvent.Listener) listener).onFailedToLoad(LorlevikRewardedVideoAppLovin.this, LorlevikErrorCode.LOAD_FAILED, String.valueOf(i), new FullscreenVideoLogEventBuilder.ExtraCreativeInfoEmpty());
            }
        }

        @Override
        public void adDisplayed(AppLovinAd appLovinAd) {
            ((LorlevikRewardedVideoCustomEvent.Listener) listener).onOpened(LorlevikRewardedVideoAppLovin.this);
        }

        @Override
        public void adHidden(AppLovinAd appLovinAd) {
            ((LorlevikRewardedVideoCustomEvent.Listener) listener).onClosed(LorlevikRewardedVideoAppLovin.this);
        }

        @Override
        public void videoPlaybackBegan(AppLovinAd appLovinAd) {
            ((LorlevikRewardedVideoCustomEvent.Listener) listener).onStarted(LorlevikRewardedVideoAppLovin.this);
        }

        @Override
        public void videoPlaybackEnded(AppLovinAd appLovinAd, double v, boolean b) {
            // The reward is granted only when the boolean argument is true; the double argument is
            // ignored.
            if (b) {
                ((LorlevikRewardedVideoCustomEvent.Listener) listener).onShouledReward(LorlevikRewardedVideoAppLovin.this);
            }
        }

        @Override
        public void adClicked(AppLovinAd appLovinAd) {
            ((LorlevikRewardedVideoCustomEvent.Listener) listener).onClicked(LorlevikRewardedVideoAppLovin.this);
        }

        @Override
        public void userRewardVerified(AppLovinAd appLovinAd, Map<String, String> map) {}

        @Override
        public void userOverQuota(AppLovinAd appLovinAd, Map<String, String> map) {}

        @Override
        public void userRewardRejected(AppLovinAd appLovinAd, Map<String, String> map) {}

        @Override
        public void validationRequestFailed(AppLovinAd appLovinAd, int i) {}
    }


    @NonNull
    private final AppLovinSdk.SdkInitializationListener initListener = new AppLovinSdk.SdkInitializationListener() {
        @Override
        public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
            onAppLovinInitialized();
        }
    };

    /**
     * Runs from initListener once the SDK is initialized, and overwrites any earlier ad object
     * with one for this zone and app context.
     */
    private void onAppLovinInitialized() {
        mAppLovinRewardedVideo = manager.createAppLovinRewardedVideo(zoneId, appContext);
        // If the new object already has an ad ready, loading is reported at once without a
        // preload; otherwise the status becomes LOADING, and adReceived or failedToReceiveAd
        // finishes the load.
        if (!mAppLovinRewardedVideo.isAdReadyToDisplay()) {
            adnetworkStatus = AdnetworkStatus.LOADING;
            mAppLovinRewardedVideo.preload(mAppLovinListener);
        } else {
            adnetworkStatus = AdnetworkStatus.LOADED;
            ((LorlevikRewardedVideoCustomEvent.Listener) listener).onLoaded(this);
        }
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getSdkVersion() {
        // Taken from the linked SDK's VERSION constant.
        return AppLovinSdk.VERSION;
    }

    /**
     * Each call re-runs the logging, configuration and initialization steps without checking the
     * status first; the local appContext shadows the field of the same name.
     */
    @Override
    public void load(Map<String, String> extras, Activity launcherActivity) {
        Context appContext = launcherActivity.getApplicationContext();

        manager.setVerboseLogging(appContext, this.debugMode);

        AppLovinSdkInitializationConfiguration configuration = mockableDependency.createInitConfig(sdkKey, appContext);

        manager.initializeSdk(appContext, configuration, initListener);
    }


    @Override
    public AdnetworkStatus loadStatus() {
        return adnetworkStatus;
    }

    @Override
    public void show(Activity launcherActivity) {
        // Ready means the initialization callback has run and the ad reports it can display;
        // otherwise a play failure is reported in place of showing.
        if (mAppLovinRewardedVideo != null && mAppLovinRewardedVideo.isAdReadyToDisplay()) {
            mAppLovinRewardedVideo.show(launcherActivity,
                    mAppLovinListener,
                    mAppLovinListener,
                    mAppLovinListener,
                    mAppLovinListener
            );
        } else {
            // playError -300 corresponds as VIDEO_PLAY_FAILED
            ((LorlevikRewardedVideoCustomEvent.Listener) listener).onFailedToPlay(this, LorlevikErrorCode.VIDEO_PLAY_FAILED, String.valueOf(-300), new FullscreenVideoLogEventBuilder.ExtraCreativeInfoEmpty());
        }
    }

    public LorlevikRewardedVideoAppLovin(Map<String, String> extras, Activity launcherActivity,
                                      Boolean testMode, Boolean debugMode, Listener listener, @Nullable LorlevikAdRequestTargeting targeting,
                                      @NonNull FullscreenVideoSettings videoSettings) {
        // The public entry point uses the manager singleton, logs through LorlevikInternalLog and
        // builds the init config from the SDK key and context with the AppLovin builder.
        this(extras, launcherActivity, testMode, debugMode, listener, targeting, videoSettings, LorlevikRewardedVideoAppLovinManager.getInstance(), new IDependency() {
            @Override
            public void logDebug(String s) {
                LorlevikInternalLog.d(TAG, s);
            }

            @NonNull
            @Override
            public AppLovinSdkInitializationConfiguration createInitConfig(@NonNull String key, @NonNull Context context) {
                return AppLovinSdkInitializationConfiguration.builder(key, context).build();
            }
        });
    }

    LorlevikRewardedVideoAppLovin(Map<String, String> extras, Activity launcherActivity,
                               Boolean testMode, Boolean debugMode, Listener listener,
                               @Nullable LorlevikAdRequestTargeting targeting,
                               @NonNull FullscreenVideoSettings videoSettings,
                               @NonNull LorlevikRewardedVideoAppLovinManager manager,
                               @NonNull IDependency mockableDependency) {

        super(extras, testMode, debugMode, listener, targeting, videoSettings);

        this.manager = manager;


        // Construction fails with WRONG_CONFIGURATION when zone is missing, empty or null.
        if (!(extras.containsKey(ZONE_KEY) && !"".equals(extras.get(ZONE_KEY)) && extras.get(ZONE_KEY) != null)) {
            throw new AdnetworkCreativeParseException(LorlevikErrorCode.WRONG_CONFIGURATION);
        }

        appContext = launcherActivity.getApplicationContext();
        // When targeting is null, false is passed as the under-age-of-consent flag.
        this.manager.setUnderAgeOfConsentIfCan(appContext, targeting != null ? targeting.isUnderAgeOfConsent() : false);

        sdkKey = extras.get(SDK_KEY);
        zoneId = extras.get(ZONE_KEY);
        this.mockableDependency = mockableDependency;
    }

    @Override
    public void destroy() {
    }
}
