/*
 * Hosts MiniGameFragment, plays a rewarded video when the fragment asks for one, and hands results
 * back to the calling activity. EventBus events are received only between onResume and onPause. A
 * MiniGamePlayEvent stores the game type and work items and calls loadRewardAd, which picks the
 * Five or AdMob network from the game type. The ad callbacks close the shared wait dialog and show
 * a network error dialog on failure. When a reward is earned they call applyGameReward, which
 * records it in preferences and refreshes the fragment. Work item and finish events end the
 * activity with a RESULT_OK intent.
 */
package jp.co.syvovan.calraro;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dialog.LoadingDialog;
import app.dialog.MessageDialogFragment;
import app.calraro.support.AppPreferences;
import app.calraro.support.TapjoyManager;
import app.ui.MiniGameFragment;

import analytics.appsflyer.AppsFlyerLogger;

import event.MiniGameDialogEvent;
import event.MiniGamePlayEvent;
import event.OfferWallWebEvent;
import event.WorkClickEvent;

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
import com.tapjoy.TJEntryPoint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import logging.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.lorlevik.fluctsdk.LorlevikRewardedVideoSettings;
import jp.lorlevik.mediation.gma.LorlevikMediationRewardedVideoAdAdapter;

import org.greenrobot.eventbus.ThreadMode;

public class MiniGameActivity extends BaseActivity {


    private ImageButton closeButton;
    private TextView titleView;

    @Override
    protected boolean shouldObtainPresents() {
        return false;
    }

    // ============================================================
    //   ライフサイクル
    // ============================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mini_game);

        View rootView = findViewById(R.id.mini_game_root_view);
        Window window = getWindow();
        View headerView = findViewById(R.id.header_view);
        // Captured once, outside the listener, so every inset pass layers on the layout's own
        // background. Reading getBackground inside the listener would wrap the previous
        // LayerDrawable again on each dispatch.
        Drawable originalRootBackground = rootView.getBackground();
        // Insets are split between two views. The header takes left, top and right padding, and
        // the root takes left, right and bottom, so the top inset is applied only once. With a 24
        // px status bar and a 48 px navigation bar, the header gets 24 px on top and the root gets
        // 48 px at the bottom.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) -> {
            androidx.core.graphics.Insets systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            androidx.core.graphics.Insets displayCutoutInsets = windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout());
            v.setPadding(
                    Math.max(systemBarsInsets.left, displayCutoutInsets.left),
                    0,
                    Math.max(systemBarsInsets.right, displayCutoutInsets.right),
                    Math.max(systemBarsInsets.bottom, displayCutoutInsets.bottom)
            );
            headerView.setPadding(
                    Math.max(systemBarsInsets.left, displayCutoutInsets.left),
                    Math.max(systemBarsInsets.top, displayCutoutInsets.top),
                    Math.max(systemBarsInsets.right, displayCutoutInsets.right),
                    0
            );

            // NavigationBar背景
            GradientDrawable navigationBarBackground = new GradientDrawable();
            navigationBarBackground.setShape(GradientDrawable.RECTANGLE);
            navigationBarBackground.setColor(ContextCompat.getColor(this, R.color.background_main_minigame));
            // The background from the layout becomes the lower layer. An empty one is replaced by a
            // transparent drawable so the layer array holds no null.
            Drawable currentRootBackground = originalRootBackground;
            if (currentRootBackground == null) {
                currentRootBackground = new ColorDrawable(Color.TRANSPARENT);
            }

            LayerDrawable gradientDrawable = new LayerDrawable(
                    new Drawable[]{
                            currentRootBackground,
                            navigationBarBackground
                    }
            );
            // The second layer is pinned to the bottom with the height of the bottom inset, giving
            // a strip of background_main_minigame behind the navigation bar. A bottom inset of 0
            // gives a zero-height strip. setLayerGravity and setLayerHeight are LayerDrawable
            // methods available from API 23.
            gradientDrawable.setLayerGravity(1, Gravity.BOTTOM);
            gradientDrawable.setLayerHeight(1, Math.max(
                    systemBarsInsets.bottom,
                    displayCutoutInsets.bottom));
            v.setBackground(gradientDrawable);
            return WindowInsetsCompat.CONSUMED;
        });

        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(false);
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(false);

        // ナビゲーションバーの色を透明にする
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            window.setNavigationBarColor(
                    ContextCompat.getColor(this, android.R.color.transparent));
        }


        Intent intent = getIntent();
        intent.getIntExtra("GAME_TYPE", 1);

        setupToolbar();

        // Added only on first creation. After a recreation the fragment manager restores the
        // fragment, and adding another would stack a second one in the container.
        if (savedInstanceState == null) {
            MiniGameFragment fragment = MiniGameFragment.newInstance();
            getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        // Registered only while resumed, so events posted while this screen is paused are not
        // delivered here. Unregistering in onPause pairs with this, so each resume registers
        // exactly once.
        EventBus.getDefault().register(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 広告視聴中の処理
    // ----------------------------------------

    private int gameType;
    private List workItemList;
    /**
     * Kept in a field so the load listener can call showAd on the same instance once loading
     * completes.
     */
    private FiveAdVideoReward fiveAdReward;
    /**
     * Set by the AdMob load callback and cleared once the ad has shown, since a RewardedAd can be
     * shown only once.
     */
    private RewardedAd adMobRewardedAd;
    /**
     * Set when AdMob reports the reward, and checked when the ad is dismissed to decide whether to
     * apply it.
     */
    private boolean rewardEarned = false;

    /**
     * Starts the rewarded video for the current gameType. It returns silently when there is no
     * user id. 104 uses Five, 105 uses AdMob with the Lorlevik mediation adapter, and any other value
     * only shows the error dialog. The wait dialog is closed by the load, failure or show
     * callbacks.
     */
    private void loadRewardAd() {

        if (getCurrentUser() == null || getCurrentUser().getUserId() == null) {
            return;
        }

        if (gameType == 104) {

            // Five 広告
            String appId = getString(R.string.five_app_id);
            // Both listeners are attached before loadAdAsync, so the load result and the later
            // reward events reach this activity.
            fiveAdReward = new FiveAdVideoReward(this, appId);
            fiveAdReward.setLoadListener(fiveAdLoadListener);
            fiveAdReward.setEventListener(fiveAdRewardListener);

            // 広告をロード
            fiveAdReward.loadAdAsync();

            // The dialog stays up through loading and is closed by onPlay or by onFiveAdLoadError.
            showWaitDialog();

        } else if (gameType == 105) {

            // Lorlevik 広告
            String unitId = getString(R.string.lorlevik_unit_id);

            // These settings reach the Lorlevik adapter through the network extras bundle under the
            // key "settings".
            LorlevikRewardedVideoSettings settings =
                new LorlevikRewardedVideoSettings.Builder()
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
            // The request carries two string-resource URLs as neighbouring content. It also
            // carries the settings bundle keyed by the adapter class, so only that adapter
            // receives it.
            AdRequest.Builder builder = new AdRequest.Builder();
            Bundle adNetworkBundle = new Bundle();
            adNetworkBundle.putParcelable("settings", settings);
            ArrayList<String> listPattern = new ArrayList<>();
            listPattern.add(getString(R.string.lorlevik_pattern_rectangle));
            listPattern.add(getString(R.string.lorlevik_pattern_full));
            builder.setNeighboringContentUrls(listPattern);
            builder.addNetworkExtrasBundle(LorlevikMediationRewardedVideoAdAdapter.class, adNetworkBundle);

            // Captured for show(), because inside the anonymous callback "this" refers to the
            // callback object.
            final Activity activity = this;
            RewardedAd.load(this, unitId, builder.build(), new RewardedAdLoadCallback() {

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    dismissWaitDialog();
                    showErrorDialog();
                }

                @Override
                public void onAdLoaded(RewardedAd rewardedAd) {
                    // The ad is shown as soon as it loads. The user-earned listener only raises
                    // rewardEarned; the reward itself is applied in onAdDismissedFullScreenContent
                    // after the ad is closed.
                    MiniGameActivity.this.adMobRewardedAd = rewardedAd;
                    if (adMobRewardedAd != null) {
                        dismissWaitDialog();

                        adMobRewardedAd.setFullScreenContentCallback(adContentCallback);
                        adMobRewardedAd.show(activity, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {
                                rewardEarned = true;
                            }
                        });
                    }
                }
            });

            // Shown right after the load starts. onAdLoaded, onAdFailedToLoad or
            // onAdFailedToShowFullScreenContent closes it.
            showWaitDialog();

        } else {
            showErrorDialog();
        }
    }

    /**
     * Full-screen callback for the AdMob ad. A failure to show is reported the same way as a load
     * failure. On dismissal the reward is applied only if onUserEarnedReward ran, so closing the
     * ad early gives nothing.
     */
    FullScreenContentCallback adContentCallback = new FullScreenContentCallback() {

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            dismissWaitDialog();
            showErrorDialog();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            adMobRewardedAd = null;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            if (rewardEarned) {
                applyGameReward();
            }
        }
    };

    /**
     * Of the Five video events, only onPlay and onReward do anything: onPlay closes the wait
     * dialog and onReward applies the reward. The rest are empty.
     */
    private FiveAdVideoRewardEventListener fiveAdRewardListener = new FiveAdVideoRewardEventListener() {
        @Override
        public void onClick(FiveAdVideoReward fiveAdVideoReward) {
        }

        @Override
        public void onFullScreenClose(FiveAdVideoReward fiveAdVideoReward) { }

        @Override
        public void onFullScreenOpen(FiveAdVideoReward fiveAdVideoReward) { }

        @Override
        public void onImpression(FiveAdVideoReward fiveAdVideoReward) { }

        @Override
        public void onPause(FiveAdVideoReward fiveAdVideoReward) { }

        @Override
        public void onPlay(FiveAdVideoReward fiveAdVideoReward) {
            dismissWaitDialog();
        }

        @Override
        public void onViewError(FiveAdVideoReward fiveAdVideoReward, FiveAdErrorCode fiveAdErrorCode) {

        }

        @Override
        public void onViewThrough(FiveAdVideoReward fiveAdVideoReward) { }

        @Override
        public void onReward(FiveAdVideoReward fiveAdVideoReward) {
            // リワードを付与する処理を記述する。
            applyGameReward();
        }
    };

    /**
     * The ad is shown as soon as it loads. The wait dialog stays up until playback starts and
     * onPlay closes it.
     */
    private FiveAdLoadListener fiveAdLoadListener = new FiveAdLoadListener() {
        @Override
        public void onFiveAdLoad(FiveAdInterface fiveAd) {
            // 広告のロード完了時
            fiveAdReward.showAd();
        }

        @Override
        public void onFiveAdLoadError(FiveAdInterface fiveAd, FiveAdErrorCode code) {
            // 広告のロード失敗時
            dismissWaitDialog();
            showErrorDialog();
        }
    };

    /**
     * Records the current time and a true result in preferences, and logs the reward under
     * "mini_game". If the container holds a MiniGameFragment, its menu is set with 0 and its
     * status is fetched again. Otherwise only the stored values and the log change.
     */
    private void applyGameReward() {
        AppPreferences.setMinigameMovieViewDate(getApplicationContext(), new Date());
        AppPreferences.setMinigameMovieResult(getApplicationContext(), true);

        AppsFlyerLogger.logMovieReward(this, "mini_game");

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);
        if (fragment instanceof MiniGameFragment) {
            MiniGameFragment miniGameFragment = (MiniGameFragment) fragment;
            miniGameFragment.setMenuVisible(0);
            miniGameFragment.fetchStatus();
        }
    }

    /**
     * Shared by showWaitDialog and dismissWaitDialog, so the dismiss lookup finds the dialog that
     * was shown.
     */
    private final String waitDialogTag = "WAIT_DIALOG_TAG";

    private void showWaitDialog() {
        LoadingDialog dialog = LoadingDialog.newInstance();
        dialog.showDialog(getSupportFragmentManager(), waitDialogTag);
    }

    /**
     * Finds the dialog by tag and does nothing when none is there, so the several callbacks that
     * call this may do so more than once. dismissAllowingStateLoss lets it close even after the
     * activity's state has been saved, for example while a full-screen ad covers it. The fragment
     * manager check skips a dialog that is no longer attached.
     */
    private void dismissWaitDialog() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(waitDialogTag);
        if (fragment != null && fragment instanceof LoadingDialog) {
            Logger.log("hideProgress");
            if (fragment.getFragmentManager() != null) {
                ((LoadingDialog) fragment).dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Uses a null title and the network error message for every ad failure and for unknown game
     * types.
     */
    private void showErrorDialog() {
        MessageDialogFragment
            .newInstance(null, getString(R.string.message_network_error))
            .show(getSupportFragmentManager());
    }


    // ----------------------------------------
    //   UIイベント
    // ----------------------------------------

    private void setupToolbar() {
        // The toolbar becomes the support action bar, and its title view and close button are
        // looked up inside it.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        titleView = (TextView) toolbar.findViewById(R.id.title_text);
        titleView.setText(R.string.title_activity_minigame);

        closeButton = (ImageButton) toolbar.findViewById(R.id.close_button);
        closeButton.setOnClickListener(closeClickListener);
    }

    /**
     * Before finishing, a MiniGameFragment in the container is asked to send its deferred reward
     * event. Without such a fragment, the activity just finishes.
     */
    private View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.close_button:
                    FragmentManager fragmentManager = MiniGameActivity.this.getSupportFragmentManager();
                    Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);
                    if (fragment != null && fragment instanceof MiniGameFragment) {
                        ((MiniGameFragment) fragment).sendDeferredRewardEvent();
                    }
                    MiniGameActivity.this.finish();
                    break;
            }
        }
    };


    // ----------------------------------------
    //   イベントバス
    // ----------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedMiniGameContinueEvent(MiniGamePlayEvent event) {
        // gameType is set before loadRewardAd because that method chooses the ad network from it.
        gameType = event.gameType;
        workItemList = event.workItemList;
        loadRewardAd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSelectedWorkItemEvent(WorkClickEvent event) {
        // Returns the event's work item list to the caller under RESULT_UPDATE_WORKITEM_LIST and
        // closes the mini game.
        Intent intent = new Intent();
        intent.putExtra("RESULT_UPDATE_WORKITEM_LIST", event.workItemList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequireFinishMiniGameEvent(MiniGameDialogEvent event) {
        // The work item is always returned. The finished flag, manga list and read-all flag are
        // added only when the event reports the game as finished.
        Intent intent = new Intent();
        intent.putExtra("RESULT_UPDATE_WORKITEM", event.workItem);
        if (event.isFinished()) {
            intent.putExtra("MINIGAME_FINISHED", true);
            intent.putParcelableArrayListExtra("RESULT_UPDATE_MANGA_LIST", (ArrayList) event.mangaList);
            intent.putExtra("IF_RECOMMEND_MANGA_READ_ALL", event.recommendMangaReadAll);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedOfferWallWebEvent(OfferWallWebEvent event) {
        // Opens Tapjoy content for the main menu entry point; this screen stays open.
        TapjoyManager.requestContent(this, TJEntryPoint.ENTRY_POINT_MAIN_MENU);
    }
}
