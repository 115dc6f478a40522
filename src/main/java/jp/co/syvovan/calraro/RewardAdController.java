/*
 * Shows a rewarded video ad for a dialog fragment, picking one of two ad SDK paths by adSource.
 * Once the viewer earns the reward, it reports the view to the server and passes result 103 to the
 * RewardCallback. The caller constructs it, calls setListener, then showAd. showAd opens a loading
 * dialog while the ad loads, and the SDK callbacks close it. The fragment is held weakly, so each
 * step fetches it again and stops quietly if it or its activity is gone. The view mode maps to a
 * mode code that drives unit ids, analytics, the server call and the reward type saved to
 * AppPreferences.
 */
package jp.co.syvovan.calraro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.dialog.AlertDialogFragment;
import app.dialog.LoadingDialogFragment;
import app.dialog.MessageDialogFragment;

import app.calraro.support.AppPreferences;

import analytics.appsflyer.AppsFlyerLogger;

import com.five_corp.ad.FiveAdErrorCode;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import api.ApiClient;

import io.swagger.client.model.User;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import jp.lorlevik.fluctsdk.LorlevikRewardedVideoSettings;
import jp.lorlevik.mediation.gma.LorlevikMediationRewardedVideoAdAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardAdController {
    /**
     * Application context set in showAd. It is null until then and is read by saveBrowseState in
     * the reward callbacks.
     */
    private Context context;

    /**
     * Chooses the path in showAd: 104 and 105 each load through a different SDK, and any other
     * value only shows the error dialog.
     */
    private int adSource;
    private int workId;
    /**
     * Used only when the pending reward is saved through AppPreferences.saveBrowseState.
     */
    private int rewardAmount;
    private ViewMode viewMode;
    private FiveAdVideoReward fiveAdReward;
    /**
     * Holds the latest loading dialog from showProgress; each call replaces it, so dismissProgress
     * closes only the newest one.
     */
    private LoadingDialogFragment progressDialog;
    private boolean hasTicket = false;
    private RewardAdController.RewardCallback listener;
    private RewardedAd rewardedAd;
    /**
     * Set while the RewardedAd plays and read when it is dismissed, so the reward is granted only
     * after the ad closes.
     */
    private boolean rewardEarned = false;

    public enum ViewMode {
        NORMAL,
        LOOK_AHEAD,
        TICKET_LIMITED,
        IKKI
    }

    /**
     * Weak reference, so the controller does not keep a closed dialog alive; every use must handle
     * a null result.
     */
    private WeakReference<AlertDialogFragment> fragmentRef;

    /**
     * Used only on the adSource 105 path, after RewardedAd.load succeeds.
     */
    final FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            // Called when ad is dismissed.
            if (rewardEarned) {
                AlertDialogFragment fragment = fragmentRef.get();
                // If the fragment or its context is gone, the pending reward is first written to
                // AppPreferences and the thread's uncaught-exception handler is then called, so
                // the state is stored before that handler runs.
                if (fragment == null || fragment.getContext() == null) {
                    AppPreferences.saveBrowseState(context, workId, rewardAmount, null, hasTicket, getRewardType());
                    Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException());
                }
                grantReward();
                // Reset so that a later dismissal without a new reward grants nothing.
                rewardEarned = false;
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            // Called when ad fails to show.
            dismissProgress();
            showErrorDialog();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Called when ad is shown.
            // Make sure to set your reference to null so you don't
            // show it a second time.
            rewardedAd = null;
        }
    };

    private FiveAdLoadListener fiveAdLoadListener =  new FiveAdLoadListener() {
        @Override
        public void onFiveAdLoad(FiveAdInterface fiveAdInterface) {
            // The ad is shown as soon as it loads. The loading dialog stays open until onPlay
            // closes it.
            fiveAdReward.showAd();
        }

        @Override
        public void onFiveAdLoadError(FiveAdInterface fiveAdInterface, FiveAdErrorCode fiveAdErrorCode) {
            dismissProgress();
            showErrorDialog();
        }
    };

    private FiveAdVideoRewardEventListener fiveAdRewardListener = new FiveAdVideoRewardEventListener() {
        @Override
        public void onClick(FiveAdVideoReward fiveAdVideoReward) {
        }

        @Override
        public void onFullScreenClose(FiveAdVideoReward fiveAdVideoReward) {
        }

        @Override
        public void onFullScreenOpen(FiveAdVideoReward fiveAdVideoReward) {
        }

        @Override
        public void onImpression(FiveAdVideoReward fiveAdVideoReward) {
        }

        @Override
        public void onPause(FiveAdVideoReward fiveAdVideoReward) {
        }

        @Override
        public void onPlay(FiveAdVideoReward fiveAdVideoReward) {
            // プログレスダイアログを閉じる
            dismissProgress();
        }

        @Override
        public void onViewError(FiveAdVideoReward fiveAdVideoReward, FiveAdErrorCode fiveAdErrorCode) {
        }

        @Override
        public void onViewThrough(FiveAdVideoReward fiveAdVideoReward) {
        }

        @Override
        public void onReward(FiveAdVideoReward fiveAdVideoReward) {
            // On this path the reward is handled at onReward rather than when the ad closes. If
            // the fragment is already gone the reward is dropped without saving any state.
            AlertDialogFragment fragment = fragmentRef.get();
            if(fragment == null) {
                return;
            }
            // Saved whenever the fragment still exists, before the context check, so the pending
            // state is stored on both outcomes.
            AppPreferences.saveBrowseState(context, workId, rewardAmount, null, hasTicket, getRewardType());
            if (fragment.getContext() == null) {
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException());
            }
            grantReward();
        }
    };

    /**
     * Only stores the arguments; nothing loads until showAd, and context stays null until then.
     */
    public RewardAdController(AlertDialogFragment fragment, int adSource, int workId, int rewardAmount, boolean hasTicket, ViewMode viewMode) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.adSource = adSource;
        this.workId = workId;
        this.rewardAmount = rewardAmount;
        this.hasTicket = hasTicket;
        this.viewMode = viewMode;
    }

    private User getUser() {
        AlertDialogFragment fragment = fragmentRef.get();
        if (fragment == null) {
            return null;
        }
        if (fragment.getActivity() == null) {
            return null;
        }
        // Assumes the application object is a MangaApplication; the cast throws otherwise.
        MangaApplication application = (MangaApplication) fragment.getActivity().getApplication();
        return application.getCurrentUser();
    }

    private void showErrorDialog() {
        AlertDialogFragment fragment = fragmentRef.get();
        if (fragment != null) {
            // An IllegalStateException while showing the dialog is swallowed, so no message
            // appears in that case.
            try {
                MessageDialogFragment.newInstance(null, fragment.getString(R.string.news_item_connection_fail))
                        .showDialog(fragment.getFragmentManager());
            } catch (IllegalStateException ignored) {
            }
        }
    }

    public void dismissProgress() {
        // dismissAllowingStateLoss lets the dialog close even after the activity's state has been
        // saved; any other exception is only printed.
        try {
            if (progressDialog != null) {
                progressDialog.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Traced through getModeCode: NORMAL gives 3 and then 8; LOOK_AHEAD and TICKET_LIMITED give 1
     * and then 5; IKKI gives 2, which falls through to 6.
     */
    public int getRewardType() {
        final int modeCode = getModeCode(viewMode);
        switch (modeCode) {
            case 1:
                return 5;
            case 3:
                return 8;
        }
        return 6;
    }

    /**
     * LOOK_AHEAD and TICKET_LIMITED share code 1, so the rest of the class treats them alike.
     */
    public int getModeCode(ViewMode viewMode) {
        switch (viewMode) {
            case NORMAL:
                return 3;
            case LOOK_AHEAD:
            case TICKET_LIMITED:
                return 1;
            case IKKI:
                return 2;
        }
        return 0;
    }

    public void showAd() {
        AlertDialogFragment fragment = fragmentRef.get();
        if (fragment == null) {
            return;
        }
        final Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // Without a user id there is nothing to credit, so no ad is loaded.
        if (getUser() == null || getUser().getUserId() == null) {
            return;
        }

        // The application context is kept because the ad callbacks can fire after the activity has
        // gone.
        this.context = activity.getApplicationContext();
        int modeCode = getModeCode(viewMode);
        if (adSource == 104) {
            String unitId = null;
            // The split matches the 105 path: IKKI and NORMAL use the ikki unit, while LOOK_AHEAD
            // and TICKET_LIMITED (mode code 1) use the saki unit.
            if (viewMode == ViewMode.IKKI || viewMode == ViewMode.NORMAL) {
                unitId = activity.getString(R.string.ids_five_adnw_app_unit_id_reward_ikki);
            } else {
                unitId = activity.getString(R.string.ids_five_adnw_app_unit_id_reward_saki);
            }
            fiveAdReward = new FiveAdVideoReward(activity, unitId);
            // リワードにロードリスナーを登録
            fiveAdReward.setLoadListener(fiveAdLoadListener);
            // リワードにイベントリスナーを登録
            fiveAdReward.setEventListener(fiveAdRewardListener);
            // リワードをロード
            fiveAdReward.loadAdAsync();

            // The loading dialog is shown after the asynchronous load starts; onPlay or a load
            // error closes it.
            showProgress();
        } else if (adSource == 105) {
            String adUnitId = null;
            if (modeCode == 1) {
                adUnitId = activity.getString(R.string.ids_lorlevik_adnw_app_unit_id_reward_saki);
            } else {
                adUnitId = activity.getString(R.string.ids_lorlevik_adnw_app_unit_id_reward_ikki);
            }

            // Configures the mediation adapter, which receives these settings through the network
            // extras bundle under the key "settings".
            final LorlevikRewardedVideoSettings settings = new LorlevikRewardedVideoSettings.Builder()
                    .appLovinActiveStatus(true)
                    .unityAdsActiveStatus(true)
                    .amoadActiveStatus(true)
                    .tapjoyActiveStatus(false)
                    .adColonyActiveStatus(false)
                    .lorlevikActiveStatus(false)
                    .maioActiveStatus(false)
                    .nendActiveStatus(false)
                    .fiveActiveStatus(false)
                    .testMode(false)
                    .debugMode(false)
                    .build();
            AdRequest.Builder builder = new AdRequest.Builder();
            Bundle bundle = new Bundle();
            bundle.putParcelable("settings", settings);
            // Neighboring content URLs are added only for mode code 1, that is LOOK_AHEAD and
            // TICKET_LIMITED.
            if (modeCode == 1) {
                ArrayList<String> contentUrls = new ArrayList<>();
                contentUrls.add(activity.getString(R.string.neighboring_content_url_main));
                contentUrls.add(activity.getString(R.string.neighboring_content_url_sub));
                builder.setNeighboringContentUrls(contentUrls);
            }
            builder.addNetworkExtrasBundle(LorlevikMediationRewardedVideoAdAdapter.class, bundle);
            // The loaded ad is shown at once. Earning the reward only sets rewardEarned, and
            // granting waits for fullScreenCallback's dismissal.
            RewardedAd.load(activity, adUnitId, builder.build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd rewardedAd) {
                    RewardAdController.this.rewardedAd = rewardedAd;
                    if (RewardAdController.this.rewardedAd != null) {
                        dismissProgress();
                        RewardAdController.this.rewardedAd.setFullScreenContentCallback(fullScreenCallback);
                        RewardAdController.this.rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {
                                // Handle the reward.
                                RewardAdController.this.rewardEarned = true;
                            }
                        });
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // Handle the error.
                    dismissProgress();
                    showErrorDialog();
                }
            });
            showProgress();
        } else {
            showErrorDialog();
        }
    }

    /**
     * Must be called before a reward succeeds on the server, because onResponse calls listener
     * without a null check.
     */
    public void setListener(RewardAdController.RewardCallback listener) {
        this.listener = listener;
    }

    /**
     * Needs a live fragment with a fragment manager; otherwise nothing is shown and progressDialog
     * keeps its old value.
     */
    public void showProgress() {
        AlertDialogFragment fragment = fragmentRef.get();
        if (fragment != null && fragment.getFragmentManager() != null) {
            progressDialog = LoadingDialogFragment.newInstance();
            progressDialog.showDialog(fragment.getFragmentManager(), "progressDialog");
        }
    }

    /**
     * Runs from both SDK paths once the reward is earned. It logs analytics, then posts the
     * commercial view with user id, mode code and work id.
     */
    public void grantReward() {
        AlertDialogFragment fragment = fragmentRef.get();
        if (fragment == null) {
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        int modeCode = getModeCode(viewMode);
        // Mode 1 logs "sakiyomi" and mode 3 logs "life_rw"; any other code, such as IKKI's 2, logs
        // "ikkiyomi".
        if (modeCode == 1) {
            AppsFlyerLogger.logSuccessEvent(activity, "sakiyomi");
        } else if (modeCode == 3) {
            AppsFlyerLogger.logSuccessEvent(activity, "life_rw");
        } else {
            AppsFlyerLogger.logSuccessEvent(activity, "ikkiyomi");
        }
        // The analytics event above is already logged even when this check then stops the server
        // call.
        if (getUser() == null || getUser().getUserId() == null) {
            return;
        }
        // This second loading dialog covers the server request; both response callbacks close it.
        showProgress();
        ApiClient.getInstance(fragment.getActivity()).getApi(true).usersUserIdWatchCommercialPost(getUser().getUserId(), modeCode, workId).enqueue(
                new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // On a network failure the spinner closes and the connection error is
                        // shown. The listener is not told and the dialog stays open.
                        if (progressDialog != null) {
                            progressDialog.dismissAllowingStateLoss();
                        }
                        showErrorDialog();
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // Retrofit calls onResponse for any HTTP status, so an error status is
                        // handled like a network failure before 103 can reach the listener.
                        dismissProgress();
                        if (!response.isSuccessful()) {
                            showErrorDialog();
                            return;
                        }
                        // Only a successful HTTP response reaches this point, so 103 is reported
                        // once per granted reward.
                        listener.onResult(103);
                        if (fragment.getFragmentManager() != null) {
                            // In LOOK_AHEAD mode the dialog stays open after the reward; in every
                            // other mode it is dismissed, provided it is still attached to a
                            // fragment manager.
                            if (viewMode != ViewMode.LOOK_AHEAD) {
                                fragment.dismissAllowingStateLoss();
                            }
                        }
                    }
                });
    }

    /**
     * Receives the outcome of a granted reward; this class only ever passes 103.
     */
    public interface RewardCallback {
        public void onResult(int result);
    }
}
