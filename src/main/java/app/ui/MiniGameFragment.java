/*
 * Runs a two-choice mini game screen. On each resume it asks the server for the user's play
 * status, then shows either two choice buttons or a start prompt. Tapping a choice fades that
 * button out, and only then is the play request posted; a successful reply is stored in result and
 * drives a chained badge, shake and fade animation that ends on the reveal view with an OK button.
 * The stage field records which view is up, and setState is the only method that assigns it. Side
 * actions leave the fragment as EventBus events, and a shared Handler schedules the delayed fades.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MiniGameAdapter;
import api.ApiClient;
import app.dialog.AlertDialogFragment;
import event.MiniGameDialogEvent;
import event.MiniGamePlayEvent;
import event.OfferWallWebEvent;
import app.calraro.support.AppPreferences;
import app.calraro.support.DateFormatter;
import app.strings.AppConstants;
import app.helper.DialogHelper;

import io.swagger.client.model.MiniGameResult;
import io.swagger.client.model.MiniGameStatusResult;
import io.swagger.client.model.User;

import java.util.ArrayList;
import java.util.List;

import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.AsyncImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MiniGameFragment extends BaseFragment implements AlertDialogFragment.AlertDialogListener {
    /**
     * Modes for setMenuVisible: START shows only the retry image on the panel, while PANEL shows
     * the menu images and, when there are any, the recommended works.
     */
    private static final int MENU_STATE_START = 0;
    private static final int MENU_STATE_PANEL = 1;

    /**
     * Screen stages passed to setState; a normal play runs LOADING (choices shown),
     * EXIT_ANIMATION, RESULT and then REVEAL, while START_PLAY is used when the server says the
     * user cannot play.
     */
    private static final int STAGE_IDLE = 0;
    private static final int STAGE_START_PLAY = 1;
    private static final int STAGE_LOADING = 2;
    private static final int STAGE_EXIT_ANIMATION = 3;
    private static final int STAGE_RESULT = 4;
    private static final int STAGE_REVEAL = 5;

    /**
     * Works updated today, replaced wholesale by each status or play response.
     */
    private List<Object> todayWorks = new ArrayList<>();
    private int stage = STAGE_IDLE;
    /**
     * Last play response; null until requestPlay succeeds, and read by the result and reveal views
     * for its result code and by the OK button for its play flag.
     */
    private MiniGameResult result = null;
    /**
     * 1 or 2 for the tapped choice, read by playExitAnimation to pick which button fades out.
     */
    private int selectedChoice = 0;
    /**
     * Created in onCreate on the main thread, so the runnables posted to it run on the main
     * thread.
     */
    private Handler handler = null;
    private ImageView headerImage;
    private ImageView shadowImage;
    private ImageView resultBadge;
    private ImageView startButton;
    private ImageView idleIcon;
    private ImageView choiceOneButton;
    private ImageView choiceTwoButton;
    private ImageView resultImage;
    private ImageView resultSubImage;
    private ImageView badgeImage;
    private ImageView sparkleImage;
    private ImageButton okButton;
    private View overlayView;
    private View dimView;
    private PercentRelativeLayout panelLayout;
    private ImageView menuImageOne;
    private ImageView retryImage;
    private ImageView menuImageTwo;
    private ImageView menuImageThree;
    private AsyncImageView offerWallBanner;
    private RecyclerView recommendRecyclerView;
    private MiniGameAdapter recommendAdapter;
    private LinearLayout recommendContainer;
    private TextView messageText;
    /**
     * Ad kind sent with MiniGamePlayEvent; it keeps its starting value until a status or play
     * response supplies one.
     */
    private int adKind = 101;
    private String offerWallImageUrl;
    /**
     * At most three works shown in the recommend grid, trimmed by updateRecommendList.
     */
    private List<Object> displayedWorks = new ArrayList<>();
    /**
     * Full recommended list from the last status check, passed untrimmed in the start-button
     * dialog event.
     */
    private List<Object> recommendWorks = new ArrayList<>();
    private boolean alreadyReadAll = false;
    /**
     * Set when the start prompt is shown, so sendDeferredRewardEvent posts its dialog event at
     * most once per prompt.
     */
    private boolean pendingRewardEvent = false;
    /**
     * Raw list copied from the server reply and forwarded unchanged in MiniGamePlayEvent.
     */
    private List backFillAdKinds;

    /**
     * One listener serves every tappable view and switches on the view id.
     */
    private final View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.image_minigame_choice_one:
                    selectedChoice = 1;
                    advanceToResult();
                    break;
                case R.id.image_minigame_choice_two:
                    selectedChoice = 2;
                    advanceToResult();
                    break;
                case R.id.image_minigame_ok_button:
                    // After the reveal, a user who may still play gets the menu panel; otherwise
                    // the start prompt replaces the game.
                    if (result.getCanPlay()) {
                        setMenuVisible(MENU_STATE_PANEL);
                    } else {
                        setState(STAGE_START_PLAY);
                    }
                    break;
                case R.id.image_minigame_retry:
                    // The retry image only closes the panel and makes the choice buttons clickable
                    // again.
                    hideControls();
                    break;
                case R.id.image_minigame_menu_two:
                    // Hands over adKind and backFillAdKinds as they were last stored; the stage
                    // does not change here.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MiniGamePlayEvent(adKind, backFillAdKinds));
                    break;
                case R.id.image_minigame_menu_three:
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MiniGameDialogEvent());
                    break;
                case R.id.image_minigame_start_button:
                    // The event carries the full recommend list and the read-all flag from the
                    // last status check.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MiniGameDialogEvent(true, recommendWorks, alreadyReadAll));
                    break;
                case R.id.image_minigame_offerwall:
                    org.greenrobot.eventbus.EventBus.getDefault().post(new OfferWallWebEvent());
                    break;
                default:
            }
        }
    };
    /**
     * Fades in the second choice; showLoadingView posts it 1000 ms after the first choice starts,
     * so the two appear in turn. The context check skips it if the fragment was detached by the
     * time it runs.
     */
    private Runnable fadeInRunnable = new Runnable() {
        @Override
        public void run() {
            if (getContext() != null) {
                Animation fadeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha);
                choiceTwoButton.startAnimation(fadeAnimation);
            }
        }
    };

    public static MiniGameFragment newInstance() {
        return new MiniGameFragment();
    }

    private void advanceToResult() {
        // a choice only counts while the choices are shown
        if (stage == STAGE_LOADING) {
            // Moving to EXIT_ANIMATION also changes stage, so a second tap during the fade-out
            // fails the check above and is ignored.
            setState(STAGE_EXIT_ANIMATION);
        }
    }

    /**
     * Starts the result sequence: the choices are hidden, the result image is chosen from result
     * code 3, 2 or 1 but left hidden, and animateBadgeIn then shows the badge and chains the
     * remaining steps.
     */
    private void showResultView() {
        idleIcon.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.GONE);

        resultBadge.setVisibility(View.VISIBLE);
        choiceOneButton.setVisibility(View.GONE);
        choiceTwoButton.setVisibility(View.GONE);

        resultImage.setVisibility(View.GONE);
        resultSubImage.setVisibility(View.GONE);
        okButton.setVisibility(View.GONE);
        sparkleImage.setVisibility(View.GONE);
        badgeImage.setVisibility(View.GONE);


        // Every view resets the badge to its default art, undoing the per-result art that the
        // reveal view sets.
        resultBadge.setImageResource(R.drawable.image_minigame_result7);
        overlayView.setVisibility(View.GONE);
        // A code outside 1 to 3 keeps whatever drawable resultImage already had.
        switch (result.getResult()) {
            case 3:
                resultImage.setImageResource(R.drawable.image_minigame_result3);
                break;
            case 2:
                resultImage.setImageResource(R.drawable.image_minigame_result4);
                break;
            case 1:
                resultImage.setImageResource(R.drawable.image_minigame_result1);
            default:
                break;
        }
        animateBadgeIn();
    }

    /**
     * Blank starting view: every game image and the overlay stay hidden until the status check
     * picks a stage.
     */
    private void showIdleView() {
        resultBadge.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
        idleIcon.setVisibility(View.GONE);

        choiceOneButton.setVisibility(View.GONE);
        choiceTwoButton.setVisibility(View.GONE);
        resultImage.setVisibility(View.GONE);
        resultSubImage.setVisibility(View.GONE);
        okButton.setVisibility(View.GONE);
        sparkleImage.setVisibility(View.GONE);
        badgeImage.setVisibility(View.GONE);
        overlayView.setVisibility(View.GONE);
        resultBadge.setImageResource(R.drawable.image_minigame_result7);
    }

    /**
     * Final view after the animations: the overlay, sub image, OK button and sparkle are shown.
     * Result codes 3, 2 and 1 each pick their own badge and sub image, and codes 1 and 2 share the
     * same OK button art.
     */
    private void showRevealView() {
        resultBadge.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.GONE);
        idleIcon.setVisibility(View.GONE);

        choiceOneButton.setVisibility(View.GONE);
        choiceTwoButton.setVisibility(View.GONE);
        resultImage.setVisibility(View.GONE);
        resultSubImage.setVisibility(View.VISIBLE);
        okButton.setVisibility(View.VISIBLE);
        sparkleImage.setVisibility(View.VISIBLE);
        badgeImage.setVisibility(View.GONE);
        overlayView.setVisibility(View.VISIBLE);

        resultBadge.setImageResource(R.drawable.image_minigame_result7);
        switch (result.getResult()) {
            case 3:
                resultBadge.setImageResource(R.drawable.image_minigame_result8);
                resultSubImage.setImageResource(R.drawable.image_minigame_result3);
                okButton.setImageResource(R.drawable.image_minigame_result12);
                break;
            case 2:
                resultBadge.setImageResource(R.drawable.image_minigame_result10);
                resultSubImage.setImageResource(R.drawable.image_minigame_result4);
                okButton.setImageResource(R.drawable.image_minigame_result13);
                break;
            case 1:
                resultBadge.setImageResource(R.drawable.image_minigame_result9);
                resultSubImage.setImageResource(R.drawable.image_minigame_result1);
                okButton.setImageResource(R.drawable.image_minigame_result13);
            default:
                break;
        }
        // The cast requires the sparkle view's drawable to be an AnimationDrawable; start() runs
        // its frame animation.
        AnimationDrawable animation = (AnimationDrawable) sparkleImage.getDrawable();
        animation.start();

    }

    /**
     * Shows the two choices: the first fades in at once and the second one 1000 ms later through
     * fadeInRunnable.
     */
    private void showLoadingView() {
        resultBadge.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.GONE);
        idleIcon.setVisibility(View.GONE);
        choiceOneButton.setVisibility(View.VISIBLE);
        choiceTwoButton.setVisibility(View.VISIBLE);
        resultImage.setVisibility(View.GONE);
        resultSubImage.setVisibility(View.GONE);
        okButton.setVisibility(View.GONE);
        sparkleImage.setVisibility(View.GONE);
        sparkleImage.setVisibility(View.GONE);
        badgeImage.setVisibility(View.GONE);
        overlayView.setVisibility(View.GONE);
        resultBadge.setImageResource(R.drawable.image_minigame_result7);
        Animation fadeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha);
        choiceOneButton.startAnimation(fadeAnimation);
        handler.postDelayed(fadeInRunnable, 1000);
    }

    /**
     * Stops any pending or running fades, then fades out only the chosen button. The play request
     * is sent from the fade's end callback, so the server call waits for the animation to finish.
     */
    private void playExitAnimation() {
        handler.removeCallbacks(fadeInRunnable);
        choiceOneButton.clearAnimation();
        choiceTwoButton.clearAnimation();
        // The fade is started from a posted runnable, so it begins on a later pass of the main
        // looper rather than inside this call.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Animation fadeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
                View targetButton;
                // Any value other than 1, including the initial 0, fades the second button.
                if (selectedChoice == 1) {
                    targetButton = choiceOneButton;
                } else {
                    targetButton = choiceTwoButton;
                }
                fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        requestPlay();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                targetButton.startAnimation(fadeAnimation);
            }
        });
    }

    /**
     * Shown when the server says the user cannot play: only the start button is visible.
     */
    private void showStartPrompt() {
        resultBadge.setVisibility(View.GONE);
        startButton.setVisibility(View.VISIBLE);
        idleIcon.setVisibility(View.GONE);

        choiceOneButton.setVisibility(View.GONE);
        choiceTwoButton.setVisibility(View.GONE);
        resultImage.setVisibility(View.GONE);
        resultSubImage.setVisibility(View.GONE);
        okButton.setVisibility(View.GONE);
        sparkleImage.setVisibility(View.GONE);
        badgeImage.setVisibility(View.GONE);
        overlayView.setVisibility(View.GONE);
    }

    /**
     * Sends the play request. Without a current user nothing is sent, and the stage stays at
     * EXIT_ANIMATION.
     */
    private void requestPlay() {
        User currentUser = getCurrentUser();
        if (currentUser == null) {
            return;
        }
        // The context is captured now, so the preference write in the callback still has one if
        // the fragment is detached by then.
        final Context context = getContext();
        Call<MiniGameResult> call = ApiClient.getInstance(getContext()).getApi().usersUserIdMiniGamePost(
                currentUser.getUserId(),
                AppConstants.getRetryCount(),
                DateFormatter.currentTimeZoneId(),
                false);
        call.enqueue(new Callback<MiniGameResult>() {
            @Override
            public void onResponse(Call<MiniGameResult> call, Response<MiniGameResult> response) {
                if (response.isSuccessful()) {
                    // On success the reply replaces result, the ad data and today's works, updates
                    // the current user, and starts the result animation.
                    result = response.body();
                    updateRecommendList(result.getRecommendWorks().getWorkItems());
                    // isAdded guards getResources, which needs the fragment to be attached.
                    if (result.getRecommnedWorkAlreadyReadAll() && isAdded()) {
                        messageText.setText(getResources().getString(R.string.mini_game_already_read_text));
                    }
                    // Clearing the stored movie view date lets the next status check with a
                    // nonzero play count open the menu panel.
                    AppPreferences.setMinigameMovieViewDate(context, null);
                    adKind = result.getAdKind();
                    backFillAdKinds = result.getBackFillAdKinds();
                    offerWallImageUrl = result.getOfferWallMinigameImageUrl();
                    todayWorks.clear();
                    todayWorks.addAll(result.getTodayUpdateWorks().getWorkItems());
                    setCurrentUser(result.getUser());
                    setState(STAGE_RESULT);
                } else {
                    // Request code 80 routes the dialog's button back to onDialogResult.
                    showResultBody(response.errorBody(), MiniGameFragment.this, 80);
                }
            }

            @Override
            public void onFailure(Call<MiniGameResult> call, Throwable t) {
                showError(t);
                // On a network failure the choices are shown again, and because stage is LOADING
                // again a new tap sends a new request.
                setState(STAGE_LOADING);
            }
        });
    }

    /**
     * Keeps at most the first three works; for example, five works lose the last two. The grid is
     * hidden when nothing is left or when the retry image is showing. Otherwise it gets a new
     * adapter on the trimmed list and a three-column layout.
     */
    void updateRecommendList(List worlds) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The trimming happens on a copy, so the caller's list keeps all its items.
        List recommendList = new ArrayList<>();
        recommendList.addAll(worlds);
        displayedWorks.clear();
        while (recommendList.size() > 3) {
            recommendList.remove(recommendList.size() - 1);
        }
        displayedWorks.addAll(recommendList);
        if (displayedWorks.size() == 0 || retryImage.getVisibility() == View.VISIBLE) {
            recommendContainer.setVisibility(View.GONE);
        } else {
            recommendContainer.setVisibility(View.VISIBLE);
            recommendAdapter = new MiniGameAdapter(activity, displayedWorks);
            recommendRecyclerView.setAdapter(recommendAdapter);
            recommendRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        }
    }

    /**
     * Opens the overlay panel; the choice buttons stop taking clicks until hideControls restores
     * them.
     */
    public void setMenuVisible(int state) {
        dimView.setVisibility(View.VISIBLE);
        panelLayout.setVisibility(View.VISIBLE);
        choiceTwoButton.setClickable(false);
        choiceOneButton.setClickable(false);
        switch (state) {
            case MENU_STATE_START:
                menuImageOne.setVisibility(View.GONE);
                retryImage.setVisibility(View.VISIBLE);
                menuImageTwo.setVisibility(View.GONE);
                menuImageThree.setVisibility(View.GONE);
                recommendContainer.setVisibility(View.GONE);
                menuImageTwo.clearAnimation();
                menuImageThree.clearAnimation();
                break;
            case MENU_STATE_PANEL:
                menuImageOne.setVisibility(View.VISIBLE);
                if (displayedWorks.size()>0) {
                    recommendContainer.setVisibility(View.VISIBLE);
                } else {
                    recommendContainer.setVisibility(View.GONE);
                }
                retryImage.setVisibility(View.GONE);
                menuImageTwo.setVisibility(View.VISIBLE);
                menuImageThree.setVisibility(View.VISIBLE);
                // Each menu image gets its own fade resource, and both are started together here.
                Animation fadeAnimationTwo = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_long);
                menuImageTwo.startAnimation(fadeAnimationTwo);
                Animation fadeAnimationThree = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_longer);
                menuImageThree.startAnimation(fadeAnimationThree);

                break;
            default:
        }
    }

    /**
     * Status check run on every resume. When the user can play, it stores the ad data, shows the
     * choices, shows one info dialog for play counts 0, 1 and 2, and may open the menu panel.
     * Otherwise it shows the start prompt.
     */
    public void fetchStatus() {
        User currentUser = getCurrentUser();
        if (currentUser == null) {
            return;
        }
        Call<MiniGameStatusResult> call = ApiClient.getInstance(getContext()).getApi().usersUserIdMiniGameStatusGet(
                currentUser.getUserId(),
                AppConstants.getRetryCount(),
                DateFormatter.currentTimeZoneId(),
                false);
        call.enqueue(new Callback<MiniGameStatusResult>() {
            @Override
            public void onResponse(Call<MiniGameStatusResult> call, Response<MiniGameStatusResult> response) {
                if (response.isSuccessful()) {
                    // The reply can arrive after the fragment is removed, so views and resources
                    // are only touched while it is attached.
                    if (!isAdded()) {
                        return;
                    }
                    MiniGameStatusResult statusResult = response.body();
                    // The grid gets the trimmed copy, while recommendWorks keeps the full list for
                    // the start dialog event.
                    updateRecommendList(statusResult.getRecommendWorks().getWorkItems());
                    recommendWorks.clear();
                    recommendWorks.addAll(statusResult.getRecommendWorks().getWorkItems());
                    alreadyReadAll = statusResult.getRecommnedWorkAlreadyReadAll();

                    if (statusResult.getRecommnedWorkAlreadyReadAll()) {
                        messageText.setText(getResources().getString(R.string.mini_game_already_read_text));
                    }
                    if (statusResult.getCanPlay()) {
                        offerWallImageUrl = statusResult.getOfferWallMinigameImageUrl();
                        adKind = statusResult.getAdKind();
                        backFillAdKinds = statusResult.getBackFillAdKinds();
                        setState(STAGE_LOADING);
                        // Play counts 0, 1 and 2 each get their own message; higher counts show
                        // none.
                        switch (statusResult.getPlayCount()) {
                            case 0:
                                DialogHelper.showMessage(getActivity(), getString(R.string.mini_game_info_first_play));
                                break;
                            case 1:
                                DialogHelper.showMessage(getActivity(), getString(R.string.mini_game_info_retry));
                                break;
                            case 2:
                                DialogHelper.showMessage(getActivity(), getString(R.string.mini_game_info_last));
                                break;
                            default:
                                break;
                        }
                        todayWorks.clear();
                        todayWorks.addAll(statusResult.getTodayUpdateWorks().getWorkItems());
                        // With play count 0 the choices stay up with no panel. With a later count,
                        // the panel opens only when no movie view date is stored; for example,
                        // count 1 and a null date show the panel over the choices.
                        if (statusResult.getPlayCount() == 0) {
                            return;
                        } else {
                            if(AppPreferences.getMinigameMovieViewDate(getContext()) != null){
                                return;
                            }
                            setMenuVisible(MENU_STATE_PANEL);
                        }
                    } else {
                        setState(STAGE_START_PLAY);
                    }
                } else {
                    showResponseError(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<MiniGameStatusResult> call, Throwable t) {
                // A network failure only reports the error; the stage is left unchanged.
                showError(t);
            }

        });

    }

    /**
     * Closes the panel and the dim layer and makes both choice buttons clickable again.
     */
    private void hideControls() {
        dimView.setVisibility(View.GONE);
        panelLayout.setVisibility(View.GONE);
        choiceTwoButton.setClickable(true);
        choiceOneButton.setClickable(true);

    }

    /**
     * With no activity attached it returns before recording the stage, so a late callback leaves
     * both the stage and the views untouched.
     */
    private void setState(int state) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        stage = state;
        switch (state) {
            case STAGE_IDLE:
                showIdleView();
                break;
            case STAGE_START_PLAY:
                showStartPrompt();
                // Records that a start dialog event is owed; sendDeferredRewardEvent posts it
                // once.
                pendingRewardEvent = true;
                break;
            case STAGE_LOADING:
                showLoadingView();
                break;
            case STAGE_EXIT_ANIMATION:
                playExitAnimation();
                break;
            case STAGE_RESULT:
                showResultView();
                break;
            case STAGE_REVEAL:
                showRevealView();
                break;
            default:
        }
    }

    /**
     * First step of the result chain: the badge zooms for 1500 ms, fill-after keeps its end frame,
     * and then animateHeaderIn runs. The programmed times add up to 1500 + (750 + 1000) + (1000 +
     * 1500) = 5750 ms before the reveal.
     */
    private void animateBadgeIn() {
        badgeImage.setVisibility(View.VISIBLE);
        Animation badgeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_out);
        badgeAnimation.setFillAfter(true);
        badgeAnimation.setStartOffset(0);
        badgeAnimation.setDuration(1500);
        badgeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animateHeaderIn();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        badgeImage.startAnimation(badgeAnimation);
    }

    /**
     * Last step: after a 1000 ms offset the badge fades in over 1500 ms, then both animations are
     * cleared and the reveal view takes over.
     */
    private void animateResultIn() {
        Animation resultAniamtion = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        resultAniamtion.setStartOffset(1000);
        resultAniamtion.setDuration(1500);
        resultAniamtion.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                resultImage.clearAnimation();
                badgeImage.clearAnimation();
                setState(STAGE_REVEAL);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        badgeImage.startAnimation(resultAniamtion);
    }

    /**
     * Middle step: shows the result image and shakes it for 1000 ms after a 750 ms offset, then
     * calls animateResultIn.
     */
    private void animateHeaderIn() {
        resultImage.setVisibility(View.VISIBLE);
        Animation headerAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        headerAnimation.setFillAfter(true);
        headerAnimation.setStartOffset(750);
        headerAnimation.setDuration(1000);
        headerAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animateResultIn();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        resultImage.startAnimation(headerAnimation);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, so result, stage and the handler are kept
        // while onCreateView rebuilds the views.
        setRetainInstance(true);
        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mini_game, container, false);

        // All view fields are rebound each time the view is created, replacing references to any
        // earlier view.
        headerImage = (ImageView) root.findViewById(R.id.image_minigame_header);
        shadowImage = (ImageView) root.findViewById(R.id.image_shadow_bg);
        resultBadge = (ImageView) root.findViewById(R.id.image_minigame_result);
        startButton = (ImageView) root.findViewById(R.id.image_minigame_start_button);
        idleIcon = (ImageView) root.findViewById(R.id.image_minigame_idle_icon);
        choiceOneButton = (ImageView) root.findViewById(R.id.image_minigame_choice_one);
        choiceTwoButton = (ImageView) root.findViewById(R.id.image_minigame_choice_two);
        resultImage = (ImageView) root.findViewById(R.id.image_minigame_result_header);
        resultSubImage = (ImageView) root.findViewById(R.id.image_minigame_result_sub);
        okButton = (ImageButton) root.findViewById(R.id.image_minigame_ok_button);
        sparkleImage = (ImageView) root.findViewById(R.id.image_minigame_sparkle);
        badgeImage = (ImageView) root.findViewById(R.id.image_minigame_badge);
        overlayView = root.findViewById(R.id.layout_overlay_container);
        dimView = root.findViewById(R.id.layout_overlay_dim);
        panelLayout = (PercentRelativeLayout) root.findViewById(R.id.percent_relative_layout);
        retryImage = (ImageView) root.findViewById(R.id.image_minigame_retry);
        menuImageOne = (ImageView) root.findViewById(R.id.image_minigame_menu_one);
        menuImageTwo = (ImageView) root.findViewById(R.id.image_minigame_menu_two);
        menuImageThree = (ImageView) root.findViewById(R.id.image_minigame_menu_three);
        offerWallBanner = (AsyncImageView) root.findViewById(R.id.image_minigame_offerwall);
        recommendRecyclerView = (RecyclerView) root.findViewById(R.id.minigame_recommend_recyclerview);
        recommendContainer = (LinearLayout) root.findViewById(R.id.minigame_recommend_container);
        messageText = (TextView) root.findViewById(R.id.minigame_message);
        choiceOneButton.setOnClickListener(buttonClickListener);
        choiceTwoButton.setOnClickListener(buttonClickListener);
        okButton.setOnClickListener(buttonClickListener);
        menuImageTwo.setOnClickListener(buttonClickListener);
        menuImageThree.setOnClickListener(buttonClickListener);
        retryImage.setOnClickListener(buttonClickListener);
        startButton.setOnClickListener(buttonClickListener);

        String text = getActivity().getString(R.string.mini_game_start_announce);
        SpannableString spannableString = new SpannableString(text);
        // The bold text must occur in the announcement. indexOf gives its start and stop adds its
        // length; for example, bold text of length 3 at index 4 colours characters 4 to 6.
        int start = text.indexOf(getActivity().getString(R.string.mini_game_start_bold));
        int stop = start + getActivity().getString(R.string.mini_game_start_bold).length();
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.colorPrimary)), start, stop, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageText.setText(spannableString);
        // The banner is hidden in both cases; only a logged-in user gets its click listener.
        if (isLoggedIn()) {
            offerWallBanner.setVisibility(View.GONE);
            offerWallBanner.setOnClickListener(buttonClickListener);
        } else {
            offerWallBanner.setVisibility(View.GONE);

        }
        // Every new view starts blank, and the status check in onResume then picks the real stage.
        setState(STAGE_IDLE);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Drops a pending second-choice fade so that it does not run while paused.
        handler.removeCallbacks(fadeInRunnable);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refreshes the status, which can reset the stage and reopen the panel.
        fetchStatus();
    }

    @Override
    public void onDialogResult(AlertDialogFragment dialog, int requestCode, int which) {
        // Only request code 80, from a failed play request, posts a dialog event; which button was
        // pressed does not matter.
        switch (requestCode) {
            case 80:
                org.greenrobot.eventbus.EventBus.getDefault().post(new MiniGameDialogEvent());
            default:
                return;
        }
    }

    @Override
    public void onDialogDismissed(AlertDialogFragment dialog, int requestCode) {

    }

    /**
     * Posts the start dialog event owed since the last start prompt; another call without a new
     * prompt does nothing.
     */
    public void sendDeferredRewardEvent() {
        if (pendingRewardEvent) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new MiniGameDialogEvent(true, recommendWorks, alreadyReadAll));
            pendingRewardEvent = false;
        }
    }

}
