/*
 * Drives story reading, extras, cheers, campaign links and reward ads for a BaseActivity, which it
 * holds only weakly. Entry methods pick a browse type and show a dialog with a request code. The
 * answers arrive in onDialogResult, which starts Retrofit calls such as browseStoryDirect; on
 * success these store the returned user, save the browse state and launch ComicViewerActivity for
 * result 8000. Viewer and mini-game results come back through handleActivityResult and are
 * re-posted on EventBus, and finishBrowseStory reports the end of a read and logs milestone
 * events. State kept across calls is the pending purchase and premium dialogs, adType from the
 * last cheer, and the reward-ad fields that RewardAdCallback reads.
 */
package jp.co.syvovan.calraro;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.activity.ComponentActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import event.CheerCountEvent;
import event.BrowseShowEvent;
import event.WorkClickEvent;
import event.ExtraEvent;
import event.RefreshEvent;
import event.ComicViewerResultEvent;

import com.five_corp.ad.FiveAdErrorCode;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdVideoReward;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.tapjoy.TJEntryPoint;

import app.ui.ArticleFragment;
import app.ui.BaseFragment;
import app.ui.ContainerFragment;
import app.ui.WorkDetailFragment3;
import app.ui.WorkStoryFragment;

import app.dialog.AlertDialogFragment;
import app.dialog.StoryDialog;
import app.dialog.ConfirmDialog2;
import app.dialog.ExtraLockDialog;
import app.dialog.LoadingDialog;
import app.dialog.MessageDialog2;
import app.dialog.MessageDialogFragment;
import app.dialog.PremiumLoginBonusDialog;
import app.dialog.PurchaseOptionsDialog;
import app.dialog.StoryDialogFragment;
import app.dialog.WorkInfoDialog;

import app.story.StoryDetailFragment;

import analytics.appsflyer.AppsFlyerLogger;
import analytics.DialogHelper;
import logging.Logger;
import org.greenrobot.eventbus.EventBus;
import api.ApiClient;
import app.viewmodel.WorkDetailViewModel;

import app.calraro.support.AppPreferences;
import app.calraro.support.BitmapLoader;
import app.calraro.support.DateFormatter;
import app.calraro.support.ScheduleAlarmHelper;
import app.calraro.support.TapjoyManager;
import app.calraro.support.TextUtil;
import app.calraro.support.UserTotals;

import io.swagger.client.model.BrowseExtraResult;
import io.swagger.client.model.BrowseStoryFinishResult;
import io.swagger.client.model.BrowseStoryResult;
import io.swagger.client.model.CheerResult;
import io.swagger.client.model.CheerStatusResult;
import io.swagger.client.model.CreativeItem;
import io.swagger.client.model.ExtraItem;
import io.swagger.client.model.ShowCampaignLinkResult;
import io.swagger.client.model.StoryItem;
import io.swagger.client.model.User;
import io.swagger.client.model.WorkDetailItem;
import io.swagger.client.model.WorkInfo;
import io.swagger.client.model.WorkItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.syvovan.calraro.viewer.ComicViewerActivity;
import jp.lorlevik.fluctsdk.LorlevikRewardedVideoSettings;
import jp.lorlevik.mediation.gma.LorlevikMediationRewardedVideoAdAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrowseController {

    /**
     * Weak so the controller does not keep a destroyed activity alive; getActivity() then yields
     * null, and the methods that need the activity return early on null.
     */
    private WeakReference activityRef;
    /**
     * Kept as a field because the load listener in showRewardAd calls showAd() on it once loading
     * finishes; prepareFinish drops it.
     */
    private FiveAdVideoReward fiveAdReward;
    /**
     * Package-visible so RewardAdCallback can clear it once the ad is on screen; it is set in the
     * load callback of showRewardAd.
     */
    RewardedAd rewardedAd;
    /**
     * Set by the earned-reward listener in showRewardAd and read by RewardAdCallback when the ad
     * closes, to decide whether the reward cheer is posted.
     */
    boolean rewardEarned = false;
    /**
     * Premium dialog last shown by showExtraInternal or requestCheerStatus; handleActivityResult
     * forwards request 1011 results to it before trying the purchase options dialog.
     */
    PremiumLoginBonusDialog premiumDialog;

    public BrowseController(BaseActivity activity) {
        activityRef = new WeakReference(activity);
    }

    /**
     * Splits seconds into whole hours and the leftover whole minutes, dropping seconds: 5430 gives
     * 1 hour 30 minutes. Under 60 seconds, 0 included, the minutes become 1, so 45 gives 0 hours 1
     * minute. The rule checks the total only, so 3605 gives 1 hour 0 minutes.
     */
    private String formatRemainingTime(long seconds) {
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        if (seconds < 60) {
            minutes = 1;
        }
        return String.format("残り%d時間%d分", hours, minutes);
    }

    /**
     * Movie ad kind from the last cheer response that allowed another cheer, set in requestCheer.
     * showRewardAd uses 104 for the FiveAdVideoReward path and 105 for the Google rewarded ad, and
     * shows the offline message for any other value, including the initial 0.
     */
    private int adType;

    /**
     * Shows the offline string as an untitled message; showRewardAd and RewardAdCallback call it
     * when a reward ad cannot load or show.
     */
    void showMessageDialog() {
        BaseActivity activity = getActivity();
        if (activity == null) return;
        AlertDialogFragment fragment = MessageDialogFragment.newInstance(null, activity.getString(R.string.offline));
        fragment.show(activity.getSupportFragmentManager());
    }

    /**
     * Refreshes the message of the WorkInfoDialog that onDialogResult shows under tag "AddCheer"
     * once a reward cheer succeeds; the reward listeners pass the work name and the author name.
     * If that dialog is gone, nothing happens.
     */
    void updateCheerMessage(String workName, String name) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            if (fm != null) {
                WorkInfoDialog fragment = (WorkInfoDialog)fm.findFragmentByTag("AddCheer");
                if (fragment != null) {
                    fragment.showMessage(String.format(Locale.getDefault(), getActivity().getString(R.string.cheer_done_description), workName, name));
                }
            }
        }
    }

    /**
     * Null once the activity has been collected; the cast holds because the constructor only
     * accepts a BaseActivity.
     */
    protected BaseActivity getActivity() {
        return (BaseActivity) activityRef.get();
    }

    /**
     * Walks the list only while each entry equals its position plus one, so it must begin 1, 2, 3
     * with no gap, and returns the largest value of that unbroken run that is in the fixed
     * milestone set, or 0. Example: [1, 2, 3, 4, 6] stops at 6; the run 1 to 4 holds milestones 1
     * and 3, so 3 is returned. An empty list, or one starting at 2, gives 0.
     */
    public int findMilestone(List<Integer> storyList) {
        int milestone = 0;
        for (int i = 0; i < storyList.size(); i++) {
            if (i + 1 == storyList.get(i)) {
                int m = storyList.get(i);
                // Values rise along the run, so the last milestone met is the largest; this set
                // matches the one in trackSoutenMilestones.
                if (m == 1 || m == 3 || m == 5 || m == 11 || m == 22 || m == 33 || m == 44 || m == 55 || m == 70 || m == 100) milestone = storyList.get(i);
            } else {
                break;
            }
        }
        return milestone;
    }

    /**
     * Routes a link by its last two path segments after splitting on "/": a next-to-last segment
     * of timeline, campaign or appdriver wins, otherwise the last segment picks a menu screen.
     * Example: a link ending in timeline/abc opens the article with code abc. A null url does
     * nothing.
     */
    public void handleUrl(String url, String campaignId) {
        if (getActivity() == null) return;

        if (url != null) {
            String[] keyword = url.split("/");
            String subPath = keyword[keyword.length-1];
            if (keyword[keyword.length-2].equals("timeline")) {
                // Expects the tab content to be a ContainerFragment; the article is pushed onto it
                // with the same flags the other detail pages use.
                ContainerFragment containerFragment = (ContainerFragment) getActivity().getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
                BaseFragment detailFragment = ArticleFragment.newInstanceByCode(keyword[keyword.length-1]);
                containerFragment.showFragment(detailFragment, detailFragment.getClassName(), true, true);
            } else if (keyword[keyword.length-2].equals("campaign")) {
                // The campaignId argument is passed on as the content that replaces !workCode in
                // the campaign link.
                showCampaignLink(keyword[keyword.length-1], campaignId);
            } else if (keyword[keyword.length-2].equals("appdriver")) {
                // Each pattern matches key=value up to the next & or the end. group() holds the
                // key and may end with &, so the & is stripped and the value taken after the =.
                // Example: campaign_id=12&feature_id=7 gives 12 and 7. An empty value splits into
                // one part, and the link is ignored.
                Pattern p = Pattern.compile("campaign_id=(.*?)(&|$)");
                Matcher m = p.matcher(url);
                if (m.find()) {
                    String cId = m.group().replace("&", "");
                    p = Pattern.compile("feature_id=(.*?)(&|$)");
                    m = p.matcher(url);
                    if (m.find()) {
                        String fId = m.group().replace("&", "");
                        String[] campaignArray = cId.split("=");
                        String[] featureArray = fId.split("=");
                        if (campaignArray.length > 1 && featureArray.length > 1) {
                            openCampaignUrl(campaignArray[1], featureArray[1]);
                        }
                    }
                }
            } else if (subPath.equals("life_ticket")) {
            } else if (subPath.equals("help")) {
                // MenuActivity reads MENU_FRAGMENT_TYPE to pick its screen; help, terms and
                // contact use 2, 3 and 11.
                Intent intent = new Intent(getActivity(), MenuActivity.class);
                intent.putExtra("MENU_FRAGMENT_TYPE", 2);
                getActivity().startActivity(intent);
            } else if (subPath.equals("terms")) {
                Intent intent = new Intent(getActivity(), MenuActivity.class);
                intent.putExtra("MENU_FRAGMENT_TYPE", 3);
                getActivity().startActivity(intent);
            } else if (subPath.equals("privacypolicy")) {
            } else if (subPath.equals("tokuteisho")) {
            } else if (subPath.equals("shikinkessai")) {
            } else if (subPath.equals("copyright")) {
            } else if (subPath.equals("license")) {
            } else if (subPath.equals("contact")) {
                Intent intent = new Intent(getActivity(), MenuActivity.class);
                intent.putExtra("MENU_FRAGMENT_TYPE", 11);
                getActivity().startActivity(intent);
            }
        }
    }

    /**
     * Needs a signed-in user with an id. Builds a SHA-256 digest with TextUtil.digest over
     * campaign id, feature id, user id, feature key and salt joined by semicolons, and hands it
     * with the other values to the URL template, which any app handling ACTION_VIEW then opens.
     */
    private void openCampaignUrl(String campaignId, String featureId) {

        if (getActivity() == null
                || getActivity().getCurrentUser() == null
                || getActivity().getCurrentUser().getUserId() == null) {
            return;
        }

        // now open browser
        String clientId = getActivity().getString(R.string.adriver_client_id);
        String featureKey = getActivity().getString(R.string.adriver_feature_key_genkin);
        String ppcSalt = getActivity().getString(R.string.adriver_hmac_salt);

        // The digest covers these fields in this order with ; between them; changing the order or
        // the separator changes the digest.
        String ppc = TextUtil.digest("SHA-256",
                campaignId +
                        ";" +
                        featureId +
                        ";" +
                        getActivity().getCurrentUser().getUserId() +
                        ";" +
                        featureKey +
                        ";" +
                        ppcSalt);

        // The arguments fill the template's placeholders by position, so their order must follow
        // the adriver_url1 string resource.
        Uri uri = Uri.parse(String.format(getActivity().getString(R.string.adriver_url1),
                clientId,
                getActivity().getCurrentUser().getUserId(),
                featureId,
                featureKey,
                campaignId,
                ppc));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        getActivity().startActivity(intent);
    }

    /**
     * Returns true when the request code was handled here, so the caller can skip its own
     * handling. For 1011 the premium dialog takes the result first, then the purchase options
     * dialog; with neither, the method falls through to false. Viewer codes 8000 and 9026 return
     * true even when data is null, while 9022 returns false after posting its event.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, final Intent data) {
        if (requestCode == 1011) {
            if (premiumDialog != null) {
                premiumDialog.dispatchActivityResult(requestCode, resultCode, data);
                return true;
            }

            if (purchaseOptionsDialog != null) {
                purchaseOptionsDialog.forwardActivityResult(requestCode, resultCode, data);
                return true;
            }

        } else if (requestCode == 8000 ||
                requestCode == 9026) {
            if (data != null) {
                // send result to event bus
                final int workId = data.getIntExtra(ComicViewerActivity.RESULT_WORK_ID, 0);
                final int storyId = data.getIntExtra(ComicViewerActivity.RESULT_STORY_ID, 0);
                final StoryItem story = data.getParcelableExtra(ComicViewerActivity.RESULT_STORY_ITEM);
                final int currentPage = data.getIntExtra(ComicViewerActivity.RESULT_PAGE, 0);
                final ExtraItem extra = data.getParcelableExtra(ComicViewerActivity.RESULT_EXTRA_ITEM);
                final Boolean hasPrev = data.getBooleanExtra(ComicViewerActivity.RESULT_FIRST_FLAG, false);
                final Boolean hasNext = data.getBooleanExtra(ComicViewerActivity.RESULT_SECOND_FLAG, false);
                final int type = data.getIntExtra(ComicViewerActivity.RESULT_OPERATION_TYPE, 0);
                final boolean isEnded = data.getBooleanExtra(ComicViewerActivity.RESULT_END_FLAG, false);

                // The Handler binds to the calling thread's Looper, so the event is posted on a
                // later loop turn, after this method has returned.
                final Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ComicViewerResultEvent event = new ComicViewerResultEvent(workId, storyId, story, currentPage, extra, hasPrev, hasNext);
                        event.type = type;
                        event.isEnded = isEnded;
                        EventBus.getDefault().post(event);
                    }
                });
            }
            return true;
        } else if (requestCode == 9022) {
            if (data != null) {
                // Mini-game results, started by openMiniGame under 9022, may carry an updated
                // WorkItem, which is re-posted as a WorkClickEvent; without one nothing is posted.
                final WorkItem updatedWorkItem = data.getParcelableExtra("RESULT_UPDATE_WORKITEM");

                if (updatedWorkItem != null) {
                    final Handler handler = new Handler();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new WorkClickEvent(updatedWorkItem));
                        }
                    });
                }
            }
        }
        return false;
    }

    public void onDialogClosed(AlertDialogFragment fragment, int requestCode) {
        getActivity();
    }

    /**
     * Acts on the answer of each dialog shown with showForResult, keyed by its request code;
     * status is the choice the dialog reports. Does nothing once the activity is gone. In this
     * class 9006 and 9027 come from requestBrowseStory, 9025 from showStoryDetail, 9016 and 9017
     * from showExtraInternal, 9012 and 9013 from requestCheerStatus, 9024 from requestCheer, 9018
     * from the campaign dialogs and 9007 from showConfirmDialog.
     */
    public void onDialogResult(AlertDialogFragment dialog, int requestCode, int status) {

        BaseActivity activity = getActivity();
        if (activity == null) return;

        switch (requestCode) {
            case 9005:
            case 9017:
                // Status 151 dismisses and forgets a pending purchase options dialog; with none
                // pending it only breaks out.
                if (status == 151) {
                    if (purchaseOptionsDialog != null) {
                        purchaseOptionsDialog.dismiss();
                        purchaseOptionsDialog = null;
                        return;
                    }
                    break;
                }
                // Status 100 opens the purchase screen, and 101 requests Tapjoy content for the
                // init entry point.
                if (status == 100) {
                    openPurchase();
                    return;
                }
                if (status == 101) {
                    TapjoyManager.requestContent(getActivity(), TJEntryPoint.ENTRY_POINT_INIT);
                }
                break;
            case 9027:
                // Statuses 100, 101 and 103 act only when the answering dialog is a
                // PurchaseOptionsDialog.
                if (dialog instanceof PurchaseOptionsDialog) {
                    PurchaseOptionsDialog fragment = (PurchaseOptionsDialog) dialog;
                    if (status == 100) {
                        openPurchase();
                    } else if (status == 101) {
                        openTapjoy(TJEntryPoint.ENTRY_POINT_INIT);
                    } else if (status == 103) {
                        // Status 103 first finishes the activity if it is the viewer, then starts
                        // a browse with values read back from the dialog; that browse's success
                        // opens a new viewer.
                        if (activityRef.get() instanceof ComicViewerActivity) {
                            ((BaseActivity) activityRef.get()).finish();
                        }
                        browseStoryByItemDirect(fragment.getCurrentUser(), fragment.getWorkId(), fragment.getStoryItem(), fragment.getMinigamePlayCount(), fragment.isEnd());
                        purchaseOptionsDialog = null;
                    }
                }
                // Status 151 runs for any dialog under 9027. The dismiss is skipped when the
                // dialog is no longer attached to a fragment manager, but the reference is cleared
                // either way.
                if (status == 151) {
                    if (purchaseOptionsDialog != null) {
                        if (purchaseOptionsDialog.getFragmentManager() != null) {
                            purchaseOptionsDialog.dismissAllowingStateLoss();
                        }
                        purchaseOptionsDialog = null;
                    }
                }
                break;
            case 9006:
                // Statuses 100 and 102 both open the story and differ only in the value sent as
                // the browse type: the dialog's browse type or its purchase count. isEvent picks
                // posting a BrowseShowEvent for a subscriber instead of browsing here. Status 101
                // opens the cheer comments.
                if (dialog instanceof StoryDialogFragment) {
                    StoryDialogFragment fragment = (StoryDialogFragment) dialog;
                    if (status == 100) {
                        if (fragment.isEvent()) {
                            EventBus.getDefault().post(new BrowseShowEvent(fragment.getUser(), fragment.getWorkId(), fragment.getStoryItem(), fragment.getBrowseType()));
                        } else {
                            browseStoryByItemDirect(fragment.getUser(), fragment.getWorkId(), fragment.getStoryItem(), fragment.getBrowseType(), fragment.isEnd());
                        }
                    } else if (status == 101) {
                        openCheerComments(fragment.getWorkId(), fragment.getWorkTitle(), fragment.getStoryItem());
                    } else if (status == 102) {
                        if (fragment.isEvent()) {
                            EventBus.getDefault().post(new BrowseShowEvent(fragment.getUser(), fragment.getWorkId(), fragment.getStoryItem(), fragment.getPurchaseCount()));
                        } else {
                            browseStoryByItemDirect(fragment.getUser(), fragment.getWorkId(), fragment.getStoryItem(), fragment.getPurchaseCount(), fragment.isEnd());
                        }
                    }
                }
                break;
            case 9025: {
                // The cast is unchecked, so only a StoryDialog may answer 9025. Both 100 and 101
                // push the work's detail page onto the current tab; only 100 also starts the
                // browse.
                StoryDialog fragment = (StoryDialog) dialog;
                if (status == 100) {
                    ContainerFragment containerFragment = (ContainerFragment)getActivity().getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
                    BaseFragment detailFragment = WorkDetailFragment3.newInstance(fragment.getWorkId());
                    containerFragment.showFragment(detailFragment, detailFragment.getClassName(), true, true);
                    browseStoryByItemDirect(fragment.getUser(), fragment.getWorkId(), fragment.getStoryItem(), fragment.getBrowseType(), fragment.isEnded());
                } else if (status == 101) {
                    ContainerFragment containerFragment = (ContainerFragment)getActivity().getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
                    BaseFragment detailFragment = WorkDetailFragment3.newInstance(fragment.getWorkId());
                    containerFragment.showFragment(detailFragment, detailFragment.getClassName(), true, true);
                }
                break;
            }
            // 9013 comes from the premium dialog of requestCheerStatus: 100 opens the purchase
            // screen and 101 requests Tapjoy content.
            case 9013:
                if (status == 100) {
                    Intent intent = new Intent(getActivity(), PurchaseActivity.class);
                    getActivity().startActivity(intent);
                } else if (status == 101) {
                    TapjoyManager.requestContent(getActivity(), TJEntryPoint.ENTRY_POINT_INIT);
                }
                break;
            // The extras were set by requestCheerStatus; 152 posts a cheer of type 2, the type
            // used when the work was already cheered.
            case 9012:
                if (status == 152) {
                    Bundle bundle = dialog.getExtras();
                    if (bundle != null)
                        requestCheer(bundle.getInt("workId"), bundle.getString("workName"), bundle.getString("bodyString"), 2);
                }
                break;
            // Any status builds a WorkInfoDialog from the closing dialog's mImageUrl and mWorkInfo
            // arguments and shows it under tag "AddCheer", the tag updateCheerMessage looks for.
            // Without arguments nothing is shown.
            case 9024: {
                Bundle arguments = dialog.getArguments();
                if (arguments == null) break;
                WorkInfoDialog fragment = WorkInfoDialog
                        .newInstance(arguments.getString("mImageUrl"),
                                (WorkInfo) arguments.getParcelable("mWorkInfo"));
                fragment.setCancelable(true);
                fragment.show(activity.getSupportFragmentManager(), "AddCheer");
                break;
            }
            // The extras were set by showExtraInternal. Status 152 either posts an ExtraEvent,
            // when the extra was opened as an event, or fetches the extra from the server and
            // opens it.
            case 9016:
                if (status == 152) {
                    Bundle bundle = dialog.getExtras();
                    if (bundle != null) {
                        User user = bundle.getParcelable("user");
                        int workId = bundle.getInt("workId");
                        ExtraItem extraItem = bundle.getParcelable("extraItem");
                        boolean event = bundle.getBoolean("event");
                        if (event) {
                            EventBus.getDefault().post(new ExtraEvent(user, workId, extraItem));

                        } else {
                            fetchExtraBrowse(user, workId, extraItem);
                        }
                    }
                }
                break;
            // Opens the store page of a fixed app package; a failure, such as no app handling
            // market links, is logged instead of thrown.
            case 9019:
                if (status == 152) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=" + "jp.naver.line.android"));
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        Logger.exception(e);
                    }
                }
                break;
            case 9020:
                if (status == 152) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=" + "com.twitter.android"));
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        Logger.exception(e);
                    }
                }
                break;
            case 9021:
                if (status == 152) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=" + "com.facebook.katana"));
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        Logger.exception(e);
                    }
                }
                break;
            // The campaign dialogs store the link under "url"; status 152 opens it, and a link no
            // app can open is logged.
            case 9018:
                if (status == 152) {
                    try {
                        Bundle bundle = dialog.getExtras();
                        if (bundle != null) {
                            String url = bundle.getString("url");
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            activity.startActivity(intent);
                        }
                    } catch (Exception e) {
                        Logger.exception(e);
                    }
                }
                break;
            // Status 152 restarts the story kept in the saved browse state with its browse type
            // and end flag; any other status reports the saved read as finished and posts a
            // RefreshEvent.
            case 9007:
                if (status == 152) {
                    User user = activity.getCurrentUser();
                    if (user == null) break;
                    AppPreferences.BrowseState browseState = AppPreferences.getBrowseState(activity);
                    if (browseState != null) {
                        browseStoryDirect(user, browseState.getWorkId(), browseState.getStoryId(), browseState.getType(), browseState.isEndFlag(), null);
                    }
                } else {
                    finishBrowseStory();
                    EventBus.getDefault().post(new RefreshEvent());
                }
                break;
        }
    }
    /**
     * Purchase options dialog shown by requestBrowseStory when a paid story cannot be opened with
     * life or tickets. Kept so onDialogResult can dismiss it on 151 and handleActivityResult can
     * forward 1011 results; it is cleared after 103 or 151 and by prepareFinish.
     */
    PurchaseOptionsDialog purchaseOptionsDialog;

    /**
     * The answer is handled under 9007 in onDialogResult, which either reopens the saved story or
     * reports it as finished.
     */
    public void showConfirmDialog() {
        BaseActivity activity = getActivity();
        if (activity == null) return;

        AlertDialogFragment fragment = ConfirmDialog2.createWithOkLabel(
                activity.getString(R.string.dialog_again_browse_story),
                activity.getString(R.string.dialog_message_end_story),
                activity.getString(R.string.continue_machine));
        fragment.showForResult(activity.getSupportFragmentManager(), null, 9007);
    }

    /**
     * The three public entries share showExtraInternal and differ only in where the work id comes
     * from and in the event flag.
     */
    public void browseExtra(final User user, final WorkDetailItem item, final ExtraItem extraItem) {
        showExtraInternal(user, item.getWorkId(), extraItem, false);
    }

    public void requestBrowseExtra(final User user, final int workId, final ExtraItem extraItem) {
        showExtraInternal(user, workId, extraItem, false);
    }

    public void browseExtraAsEvent(final User user, final WorkDetailItem item, final ExtraItem extraItem) {
        showExtraInternal(user, item.getWorkId(), extraItem, true);
    }

    /**
     * A locked extra is never opened here. With at least one ticket, an ExtraLockDialog answering
     * under 9016 carries the user, work id, extra and event flag in its extras so onDialogResult
     * can resume; with none, a premium dialog answers under 9017 and is kept in premiumDialog. An
     * unlocked extra is either posted as an ExtraEvent or opened in the viewer at once, without a
     * server call.
     */
    public void showExtraInternal(final User user, final int workId, final ExtraItem extraItem, final boolean event) {
        BaseActivity activity = getActivity();
        if (activity == null) return;

        if (extraItem.getIsLock()) {
            if (UserTotals.getTotalTickets(user) > 0) {
                ExtraLockDialog dialog = ExtraLockDialog.newInstance(activity.getString(R.string.status_gift),
                        activity.getString(R.string.extra_lock_description),
                        activity.getString(R.string.use_life_and_ticket),
                        user);
                // These keys are the ones onDialogResult reads under 9016.
                Bundle bundle = new Bundle();
                bundle.putParcelable("user", user);
                bundle.putInt("workId", workId);
                bundle.putParcelable("extraItem", extraItem);
                bundle.putBoolean("event", event);
                dialog.setExtras(bundle);
                dialog.setCancelable(true);
                dialog.showForResult(activity.getSupportFragmentManager(), null, 9016);

            } else {
                premiumDialog = PremiumLoginBonusDialog.newInstance(activity.getString(R.string.status_gift),
                        activity.getString(R.string.extra_lock_description),
                        user);
                premiumDialog.showForResult(activity.getSupportFragmentManager(), null, 9017);
            }
            return;
        }

        if (event) {
            EventBus.getDefault().post(new ExtraEvent(user, workId, extraItem));

        } else {
            openExtraViewer(extraItem);
        }
    }

    public void browseStory(User user, WorkDetailItem item, StoryItem storyItem) {
        requestBrowseStory(user, item, storyItem, false);
    }

    public void browseStoryAsEvent(User user, WorkDetailItem item, StoryItem storyItem) {
        requestBrowseStory(user, item, storyItem, true);
    }

    /**
     * Chooses the browse type, the ad view mode and which dialog to show. Free stories keep type
     * 3. For a paid story, a set againEndedAt gives 7; otherwise a non-ticket story gives 9 when a
     * gift can be used, else 1 with life and 2 with tickets, and a ticket story gives 2 with
     * tickets. Without the needed life or tickets, no story dialog is shown. Example: a paid
     * non-ticket story with no gift, 0 life and 2 tickets gives type 2.
     */
    private void requestBrowseStory(final User user, final WorkDetailItem item, final StoryItem storyItem, final boolean event) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        Logger.log("Manga", "requestBrowseStoryInternal - Start");

        // Type 3 survives only for free stories, or when showDialog ends false and the type goes
        // unused.
        int browseType = 3;
        boolean showDialog = true;

        if (!storyItem.getIsFree()) {
            if (storyItem.getAgainEndedAt() != null) {
                browseType = 7;

            } else if (storyItem.getIsTicket() == false) {

                // A usable gift is checked before life and tickets, so it wins even when both are
                // available.
                if (storyItem.getCanUseGift()) {

                    browseType = 9;

                } else {
                    if (UserTotals.getTotalLife(user) > 0) {
                        browseType = 1;
                    } else if (UserTotals.getTotalTickets(user) > 0) {
                        browseType = 2;
                    } else {
                        showDialog = false;
                    }
                }

            } else {

                if (UserTotals.getTotalTickets(user) > 0) {
                    browseType = 2;
                } else {
                    showDialog = false;
                }
            }
        }

        // The view mode ignores whether the story is free: every non-ticket story is NORMAL, and
        // ticket stories check lookahead, then ticket-limited, and otherwise fall back to IKKI.
        RewardAdController.ViewMode kind;

        if (storyItem.getIsTicket() == false) {
            kind = RewardAdController.ViewMode.NORMAL;

        } else {
            if (storyItem.getLookahead()) {
                kind = RewardAdController.ViewMode.LOOK_AHEAD;

            } else if (storyItem.getIsTicketLimited()) {
                kind = RewardAdController.ViewMode.TICKET_LIMITED;

            } else {
                kind = RewardAdController.ViewMode.IKKI;
            }
        }

        // Reached when the user lacks life or tickets for a paid story; the dialog is kept in
        // purchaseOptionsDialog and answers under 9027.
        if (!showDialog) {
            PurchaseOptionsDialog fragment = PurchaseOptionsDialog.newInstance(kind,
                    item.getWorkId(),
                    item.getLookaheadCount(),
                    item.getTicketCommercialCount(),
                    item.getWorkName(),
                    storyItem,
                    user,
                    item.getHasEnded(),
                    item.getLifeCommercialCount());
            purchaseOptionsDialog = fragment;
            fragment.showForResult(activity.getSupportFragmentManager(), null, 9027);
            return;
        }

        // The event flag travels in the dialog and comes back through isEvent() in onDialogResult
        // under 9006.
        StoryDialogFragment fragment = StoryDialogFragment.newInstance(item.getWorkId(),
                item.getWorkName(),
                storyItem,
                user,
                browseType,
                event,
                item.getHasEnded(),
                kind,
                item.getLifeCommercialCount());
        fragment.setCancelable(true);
        fragment.showForResult(activity.getSupportFragmentManager(), null, 9006);
    }

    /**
     * A null story is ignored; otherwise a StoryDialog is shown with the event flag off and
     * answers under 9025.
     */
    public void showStoryDetail(User user, WorkItem item, StoryItem storyItem, String payment) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        if (storyItem == null) return;

        StoryDetailFragment4Dialog(user, item, storyItem, payment, activity);
    }

    private void StoryDetailFragment4Dialog(User user, WorkItem item,
                                            StoryItem storyItem, String payment, FragmentActivity activity) {
        StoryDialog fragment = StoryDialog.newInstance(item.getWorkId(),
                item.getWorkName(),
                storyItem,
                user,
                false,
                item.getHasEnded(),
                payment);
        fragment.setCancelable(true);
        fragment.showForResult(activity.getSupportFragmentManager(), null, 9025);
    }

    public void shareWork(final String workName, final String authorName, final String coverUrl) {
        if (getActivity() == null) return;

        final String shareText = String.format(getActivity().getString(R.string.share_text), workName, authorName);
        BitmapLoader.load(getActivity(), coverUrl, new BitmapLoader.OnBitmapLoadedListener() {
            @Override
            public void onBitmapLoaded(BitmapDrawable drawable) {

                BaseActivity activity = getActivity();
                if (activity == null) return;

                File imageFile = null;
                if (drawable != null) {
                    imageFile = saveShareImage(drawable.getBitmap());
                }

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                intent.setType("text/plain");
                if (imageFile != null) {
                    // The authority must match the FileProvider declared for the app, and the
                    // share_images folder must be among its shared paths, or getUriForFile throws.
                    Uri uri = FileProvider.getUriForFile(activity, "jp.co.syvovan.calraro.fileprovider", imageFile);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setType("*/*");
                    // Lets the receiving app open the content URI without file access of its own.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                try {
                    Intent chooser = Intent.createChooser(intent, null);
                    getActivity().startActivity(chooser);
                } catch (Exception e) {
                    // NOP
                }
            }
        });
    }

    /**
     * Started for result 9023 with the work id, the work name and the story id.
     */
    public void openCheerComments(int workId, String workName, StoryItem storyItem) {
        ComponentActivity activity = getActivity();
        if (activity == null) return;

        Intent intent = new Intent(activity, CheerCommentListActivity.class);
        intent.putExtra(CheerCommentListActivity.EXTRA_WORK_ID, workId);
        intent.putExtra(CheerCommentListActivity.EXTRA_WORK_NAME, workName);
        intent.putExtra(CheerCommentListActivity.EXTRA_STORY_ID, storyItem.getStoryId());
        activity.startActivityForResult(intent, 9023);
    }

    /**
     * Browse mode 1 opens an extra, while openViewer uses 0 for stories. It is started without a
     * request code, so no result returns to handleActivityResult.
     */
    public void openExtraViewer(ExtraItem extraItem) {
        Context context = getActivity();
        if (context == null) return;

        Intent intent = new Intent(context, ComicViewerActivity.class);
        intent.putExtra(ComicViewerActivity.EXTRAS_BROWSE_MODE, 1);
        intent.putExtra(ComicViewerActivity.EXTRAS_EXTRA_ITEM, extraItem);
        context.startActivity(intent);
    }

    /**
     * Result 9022 comes back to handleActivityResult, which re-posts any updated WorkItem.
     */
    public void openMiniGame(int gameType) {
        ComponentActivity activity = getActivity();
        if (activity == null) return;

        Intent intent = new Intent(activity, MiniGameActivity.class);
        intent.putExtra("GAME_TYPE", gameType);
        activity.startActivityForResult(intent, 9022);
    }

    public void openTapjoy(TJEntryPoint entryPoint) {
        BaseActivity activity = getActivity();
        if (activity == null) return;

        TapjoyManager.requestContent(activity, entryPoint);
    }

    public void openPurchase() {
        Context context = getActivity();
        if (context == null) return;

        Intent intent = new Intent(context, PurchaseActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens url outside the app. A URL no app can open is logged and ignored.
     */
    public void openExternalLink(String url) {
        Context context = getActivity();
        if (context == null || url == null) return;

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * Selects a tab of the main screen by its position. Other activities have no tabs.
     */
    public void openTab(int index) {
        BaseActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).getBottomNavigation().setCurrentItem(index);
        }
    }

    /**
     * Shows the work's detail page in the current tab, with message as the work notice.
     */
    public void openWorksMypage(WorkItem work, String message) {
        BaseActivity activity = getActivity();
        if (activity == null || work == null) return;

        ContainerFragment containerFragment = (ContainerFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
        if (containerFragment == null) return;
        BaseFragment detailFragment = WorkDetailFragment3.newInstance(work.getWorkId());
        containerFragment.showFragment(detailFragment, detailFragment.getClassName(), true, true);
        app.helper.DialogHelper.showWorkNotice(activity, work.getWorkName(), message);
    }

    /**
     * Keeps the chapter last read in a work, per user, in the browse history preferences.
     */
    public void saveBrowseHistory(User user, int workId, int chapterId, int chapterVolume) {
        Context context = getActivity();
        if (context == null || user == null) return;

        context.getSharedPreferences("BrowseHistory", Context.MODE_PRIVATE).edit()
                .putInt(user.getUserId() + "_" + workId + "_chapter", chapterId)
                .putInt(user.getUserId() + "_" + workId + "_volume", chapterVolume)
                .apply();
    }

    /**
     * Keeps the viewer page last shown in a work, per user, in the browse history preferences.
     */
    public void saveViewerPosition(User user, int workId, int position) {
        Context context = getActivity();
        if (context == null || user == null) return;

        context.getSharedPreferences("BrowseHistory", Context.MODE_PRIVATE).edit()
                .putInt(user.getUserId() + "_" + workId + "_position", position)
                .apply();
    }

    /**
     * Called before the activity finishes: drops the ads and dialogs kept for it, so no late
     * callback acts on the closed screen.
     */
    public void prepareFinish() {
        rewardedAd = null;
        fiveAdReward = null;
        premiumDialog = null;
        purchaseOptionsDialog = null;
    }

    /**
     * Browse mode 0 with the server's browse result; the event flag rides under RESULT_HAS_ENDED.
     * Request 8000 brings the viewer's result back to handleActivityResult as a
     * ComicViewerResultEvent.
     */
    public void openViewer(BrowseStoryResult result, boolean event) {
        ComponentActivity activity = getActivity();
        if (activity == null) return;

        Intent intent = new Intent(activity, ComicViewerActivity.class);
        intent.putExtra(ComicViewerActivity.EXTRAS_BROWSE_MODE, 0);
        intent.putExtra(ComicViewerActivity.EXTRAS_BROWSE_STORY_RESULT, result);
        intent.putExtra(ComicViewerActivity.RESULT_HAS_ENDED, event);

        activity.startActivityForResult(intent, 8000);
    }

    /**
     * Replaces each !userId in the link with the current user's id, so page?u=!userId with id 42
     * becomes page?u=42. It stores the link under "url" and shows a confirmation whose answer 152
     * opens the link under 9018.
     */
    public void showCampaignDialog(String url) {
        BaseActivity activity = getActivity();
        if (activity == null) return;

        AlertDialogFragment dialog = ConfirmDialog2.createWithOkLabel(
                "",
                activity.getString(R.string.dialog_campaign_description),
                activity.getString(R.string.goto_browser));

        if (getActivity().getCurrentUser() != null && url.indexOf("!userId") != -1) {
            url = url.replace("!userId", getActivity().getCurrentUser().getUserId());
        }

        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        dialog.setExtras(bundle);
        dialog.showForResult(activity.getSupportFragmentManager(), null, 9018);
    }

    /**
     * Shares request 9018 with showCampaignDialog, so closing it with 152 also opens the stored
     * url.
     */
    public void showCampaignResultDialog(String title, String message, String url) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        AlertDialogFragment dialog = MessageDialogFragment.newInstance(title, message);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        dialog.setExtras(bundle);
        dialog.showForResult(activity.getSupportFragmentManager(), null, 9018);
    }

    /**
     * Public entry to fetchExtraBrowse, which asks the server before the extra is opened.
     */
    public void browseExtraItem(User user, int workId, ExtraItem extraItem) {
        fetchExtraBrowse(user, workId, extraItem);
    }

    /**
     * Shows a loading dialog, posts the browse-extras request for the extra's story, and dismisses
     * the dialog on every outcome. Success stores the returned user and opens the extra the server
     * returned, not the one passed in; errors go to the activity's error displays.
     */
    private void fetchExtraBrowse(User user, int workId, ExtraItem extraItem) {
        BaseActivity activity = getActivity();
        if (activity == null) return;

        final LoadingDialog dialog = LoadingDialog.create();
        dialog.show(activity.getSupportFragmentManager());

        ApiClient apiClient = ApiClient.getInstance(activity);
        apiClient.getWorksApi().worksWorkIdStoriesStoryIdBrowseExtrasPost(workId, extraItem.getStoryId(), user.getUserId()).enqueue(new Callback<BrowseExtraResult>() {
            @Override
            public void onFailure(Call<BrowseExtraResult> call, Throwable throwable) {
                dialog.dismissAllowingStateLoss();
                activity.showCommunicationError(throwable);
            }

            @Override
            public void onResponse(Call<BrowseExtraResult> call, Response<BrowseExtraResult> response) {
                dialog.dismissAllowingStateLoss();
                if (response.isSuccessful()) {
                    BrowseExtraResult result = response.body();
                    activity.setUser(result.getUser());
                    openExtraViewer(result.getExtra());
                } else {
                    activity.showApiError(response.errorBody());
                }
            }
        });
    }

    /**
     * Like browseStoryByItemDirect, but always with the event flag off.
     */
    public void browseStoryByItem(User user, int workId, StoryItem storyItem, int browseType) {
        browseStoryDefault(user, workId, storyItem.getStoryId(), browseType);
    }

    public void browseStoryByItemDirect(User user, int workId, StoryItem storyItem, int browseType, boolean event) {
        browseStoryDirect(user, workId, storyItem.getStoryId(), browseType, event, null);
    }

    /**
     * Used for browse type 10, the path that carries a CreativeItem into the creative click log.
     */
    public void browseStoryWithCreative(User user, int workId, int storyId, int browseType, CreativeItem creativeItem) {
        browseStoryDirect(user, workId, storyId, browseType, false, creativeItem);
    }

    private void browseStoryDefault(User user, int workId, int storyId, int browseType) {
        browseStoryDirect(user, workId, storyId, browseType, false, null);
    }

    /**
     * Posts the browse request and on success opens the viewer. For browse type 10 it first notes
     * whether the tab shows the work top or the story list, keeps the WorkDetailFragment3 found in
     * that tab, and on MainActivity pops the child fragments; after success these feed the
     * creative click log and the work's view model. A failure or an error reply calls
     * finishBrowseStory to report and clear any saved browse state.
     */
    private void browseStoryDirect(User user, int workId, int storyId, int browseType, boolean event, CreativeItem creativeItem) {
        BaseActivity activity = getActivity();
        if (activity == null) return;

        String tabFragmentName = null;
        Fragment tabFragment = null;
        if (browseType == 10) {
            // 表示中のタブを確認
            ContainerFragment containerFragment = (ContainerFragment)activity.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
            // The two fixed labels name the screen in the creative click log; any other screen
            // leaves the name null and skips that log.
            if (containerFragment.getContentFragment() instanceof WorkDetailFragment3) {
                tabFragmentName = "作品TOP";
            } else if (containerFragment.getContentFragment() instanceof WorkStoryFragment) {
                tabFragmentName = "全話一覧";
            }
            // A throwaway instance supplies the name that detail pages are shown under, and the
            // live page is looked up by that same string.
            tabFragment = containerFragment.getChildFragmentManager()
                    .findFragmentByTag(new WorkDetailFragment3().getClassName());
            // The tab fragment is looked up before popping, so the reference is taken while the
            // fragment is still in the tab.
            if (activity instanceof MainActivity) {
                ((MainActivity)activity).popChildFragments();
            }
        }

        Logger.log("Manga", "browseStoryDirect -Start");

        final LoadingDialog dialog = LoadingDialog.create();
        dialog.show(activity.getSupportFragmentManager());

        // Read before the request, to compare with the user the server returns.
        int dailyLife = user.getDailyLife();

        // Copies are made because the callback may only capture effectively final locals, and the
        // originals are reassigned above.
        String reactantTabFragmentName = tabFragmentName;
        Fragment reactantTabFragment = tabFragment;

        ApiClient apiClient = ApiClient.getInstance(activity);
        apiClient.getWorksApi().worksWorkIdStoriesStoryIdBrowseStoryPost(workId, storyId, user.getUserId(), browseType, DateFormatter.currentTimeZoneId(), false).enqueue(new Callback<BrowseStoryResult>() {
            @Override
            public void onFailure(Call<BrowseStoryResult> call, Throwable throwable) {
                dialog.dismissAllowingStateLoss();
                activity.showCommunicationError(throwable);
                Logger.log("Manga", "browseStoryDirect - End Error");
                finishBrowseStory();
            }

            @Override
            public void onResponse(Call<BrowseStoryResult> call, Response<BrowseStoryResult> response) {
                Logger.log("Manga", "browseStoryDirect - onResponse");
                dialog.dismissAllowingStateLoss();
                if (response.isSuccessful()) {
                    BrowseStoryResult result = response.body();
                    activity.setUser(result.getUser());

                    // Saved so that finishBrowseStory can later report this read and the 9007
                    // confirmation can reopen it.
                    AppPreferences.saveBrowseState(activity.getApplicationContext(), workId, storyId, result.getBrowseStoryId(), event, 4);
                    AppPreferences.setComicMaioViewFlag(activity.getApplicationContext(), false);

                    // イベントログを送る
                    DialogHelper.logStoryView(activity.getApplicationContext(), result);
                    AppsFlyerLogger.logViewContent(activity.getApplicationContext(), result);
                    DialogHelper.logStoryViewExtra(activity.getApplicationContext(), result);

                    // The viewer opens before the alarm and user checks below, which do not wait
                    // for it.
                    openViewer(result, event);

                    if (result.getWorkInfo().getAllReadLookahead()) {
                        ScheduleAlarmHelper.cancelAdvanceAnnouncement(activity.getApplicationContext(), workId);
                    }

                    // When the alarm is scheduled, the user is refreshed; otherwise presents are
                    // shown only when daily life fell, for example from 3 before the request to 2
                    // after.
                    if (ScheduleAlarmHelper.isNineAmAlarmScheduled(activity.getApplicationContext())) {
                        activity.refreshUser();
                    } else {
                        if (result.getUser().getDailyLife() < dailyLife) {
                            activity.showPresentsIfNeeded();
                        }
                    }

                    // クリエイティブクリックログを送信
                    if (browseType == 10) {
                        // creativeItem is used here, so type 10 with a recognized tab needs the
                        // CreativeItem passed by browseStoryWithCreative.
                        if (reactantTabFragmentName != null) {
                            DialogHelper.logCreativeClick(activity.getApplicationContext(),
                                    creativeItem.getCreativeName(),
                                    reactantTabFragmentName, creativeItem.getWorkName());
                        }
                        if (reactantTabFragment != null) {
                            // Scoped to the tab fragment, so this returns the same WorkDetailViewModel
                            // that fragment observes.
                            WorkDetailViewModel workModel = new ViewModelProvider(reactantTabFragment).get(WorkDetailViewModel.class);
                            workModel.getSelectedWorkId().setValue(workId);
                        }
                    }

                    Logger.log("Manga", "browseStoryDirect - End");

                } else {
                    activity.showApiError(response.errorBody());
                    Logger.log("Manga", "browseStoryDirect - End Error");
                    finishBrowseStory();
                }
            }
        });
    }

    /**
     * Posts a cheer of the given type: requestCheerStatus uses 1 for a first cheer, the 9012
     * answer uses 2, and the reward listeners post 3 on their own. Success stores the user,
     * refreshes the cheer count of the story page on screen, shows the done message and posts a
     * CheerCountEvent.
     */
    private void requestCheer(int workId, String workName, String bodyString, int cheerType) {
        BaseActivity activity = getActivity();
        if (activity == null) return;

        final User user = activity.getCurrentUser();
        if (user == null) return;

        final LoadingDialog dialog = LoadingDialog.create();
        dialog.show(activity.getSupportFragmentManager(), "wait");

        ApiClient apiClient = ApiClient.getInstance(activity);
        apiClient.getWorksApi().worksWorkIdCheersPost(workId, user.getUserId(), cheerType).enqueue(new Callback<CheerResult>() {
            @Override
            public void onFailure(Call<CheerResult> call, Throwable throwable) {
                dialog.dismissAllowingStateLoss();
                activity.showCommunicationError(throwable);
            }

            @Override
            public void onResponse(Call<CheerResult> call, Response<CheerResult> response) {
                dialog.dismissAllowingStateLoss();
                if (response.isSuccessful()) {
                    CheerResult result = response.body();
                    activity.setUser(result.getUser());

                    // The count is set only when the activity's layout has a pager backed by the
                    // viewer's StoryPagerAdapter and its current page is a StoryDetailFragment.
                    ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
                    if (pager != null) {
                        final PagerAdapter adapter = pager.getAdapter();
                        if (adapter != null && adapter instanceof ComicViewerActivity.StoryPagerAdapter) {
                            Fragment fragment = ((ComicViewerActivity.StoryPagerAdapter)adapter).getFragment(pager, pager.getCurrentItem());
                            if (fragment != null && fragment instanceof StoryDetailFragment) {
                                ((StoryDetailFragment)fragment).setCheerCount(result.getNumberOfCheers());
                            }
                        }
                    }

                    MessageDialog2 fragmentMessage2 = MessageDialog2.newInstance(
                            activity.getString(R.string.cheer_done),
                            bodyString,
                            result.getAddCheerImageUrl(),
                            result.getWorkInfo());
                    fragmentMessage2.setCancelable(true);
                    // When the server allows another cheer, its movie ad kind goes to adType for
                    // showRewardAd and the message answers under 9024, which opens the AddCheer
                    // WorkInfoDialog; otherwise the message shows without a result.
                    if (result.getCanAddCheer()) {
                        adType = result.getMovieAdKind();
                        fragmentMessage2.showForResult(activity.getSupportFragmentManager(), null, 9024);
                    } else {
                        fragmentMessage2.show(activity.getSupportFragmentManager());
                    }
                    EventBus.getDefault().post(new CheerCountEvent(result.getWorkInfo().getWorkId(), result.getWorkInfo().getNumberOfCheers()));
                } else {
                    activity.showApiError(response.errorBody());
                }
            }
        });
    }

    /**
     * Reports the end of the read saved by browseStoryDirect. With no saved state, no user, or any
     * id of -1, it only clears the state. Otherwise the state is cleared before the request is
     * sent, so it is gone whether the request succeeds or not. Success logs the milestone events.
     */
    public void finishBrowseStory() {
        BaseActivity activity = getActivity();
        if (activity == null) return;

        AppPreferences.BrowseState browseState = AppPreferences.getBrowseState(activity);
        if (browseState == null || activity.getCurrentUser() == null) {
            AppPreferences.clearBrowseState(activity);
            return;
        }

        if ((browseState.getWorkId() == -1) ||
                (browseState.getStoryId() == -1) ||
                (browseState.getBrowseStoryId() == -1)) {
            AppPreferences.clearBrowseState(activity);
            return;
        }

        AppPreferences.clearBrowseState(activity);
        ApiClient apiClient = ApiClient.getInstance(activity);
        apiClient.getWorksApi().worksWorkIdStoriesStoryIdBrowseStoryFinishPost(browseState.getWorkId(),
                browseState.getStoryId(),
                activity.getCurrentUser().getUserId(),
                browseState.getBrowseStoryId()).enqueue(new Callback<BrowseStoryFinishResult>() {
            @Override
            public void onFailure(Call<BrowseStoryFinishResult> call, Throwable t) {
                activity.showCommunicationError(t);
            }

            @Override
            public void onResponse(Call<BrowseStoryFinishResult> call, Response<BrowseStoryFinishResult> response) {
                if (response.isSuccessful()) {
                    BrowseStoryFinishResult result = response.body();

                    // ①作品トラッキング
                    trackWorkMilestones(activity, result.getTotalReadWorkCount());

                    // ②エピソードトラッキング
                    trackStoryMilestones(activity, result.getTotalReadStoryCount());

                    // The unbroken-run milestone applies only to works whose code equals the
                    // work_code_manga resource.
                    if (result.getWorkInfo().getWorkCode().equals(activity.getString(R.string.work_code_manga))) {
                        int milestone = findMilestone(result.getCurrentReadStoryList());
                        trackSoutenMilestones(activity, milestone);
                    }

                    // ④ライフ消費トラッキング
                    if (result.getUser().getUseBonusLifeCount() >= 50) {
                        if (!AppPreferences.isBonus50Used(activity)) {
                            AppsFlyerLogger.logSuccessEvent(activity, "af_initial_life50_consume");
                            AppPreferences.setBonus50Used(activity);
                        }
                    }
                } else {
                    activity.showApiError(response.errorBody());
                }
            }
        });
    }

    /**
     * Logs every threshold at or below the count, and trackWorks skips those already logged, so a
     * threshold is logged once. Example: 4 read works logs 1, 2 and 3.
     */
    public void trackWorkMilestones(BaseActivity activity, Integer work) {
        Integer milestones[] = {1, 2, 3, 5, 10, 20};
        List<Integer> ls = Arrays.asList(milestones);
        for (Integer m : ls) {
            if (work >= m) trackWorks(activity, m);
        }
    }

    /**
     * Same scheme for read stories: 120 logs 1, 3, 5, 10, 30, 50 and 100, unless they were already
     * logged.
     */
    public void trackStoryMilestones(BaseActivity activity, Integer story) {
        Integer milestones[] = {1, 3, 5, 10, 30, 50, 100, 150, 200, 300, 400, 500, 600, 700, 800, 900, 1000, 2000, 3000, 4000, 5000};
        List<Integer> ls = Arrays.asList(milestones);
        for (Integer m : ls) {
            if (story >= m) trackStory(activity, m);
        }
    }

    /**
     * Takes the value from findMilestone, which is 0 or a member of this set, so the lower
     * thresholds fire with it: 22 logs 1, 3, 5, 11 and 22, and 0 logs none.
     */
    public void trackSoutenMilestones(BaseActivity activity, Integer souten) {
        Integer milestones[] = {1, 3, 5, 11, 22, 33, 44, 55, 70, 100};
        List<Integer> ls = Arrays.asList(milestones);
        for (Integer m : ls) {
            if (souten >= m) trackSouten(activity, m);
        }
    }

    /**
     * Checks, logs, then marks: the event name ends with the threshold, such as af_total_works5,
     * and the preference flag stops it from being logged again.
     */
    private void trackWorks(Context context, int works) {
        if (AppPreferences.isWorkCounted(context, works)) return;
        AppsFlyerLogger.logSuccessEvent(context, String.format(Locale.getDefault(), "af_total_works%d", works));
        AppPreferences.setWorkCounted(context, works);
    }

    /**
     * Same once-only pattern as trackWorks, keyed by the story threshold.
     */
    private void trackStory(Context context, int story) {
        if (AppPreferences.isStoryCounted(context, story)) return;
        AppsFlyerLogger.logSuccessEvent(context, String.format(Locale.getDefault(), "af_total_story%d", story));
        AppPreferences.setStoryCounted(context, story);
    }

    /**
     * Same once-only pattern, keyed by the value from trackSoutenMilestones.
     */
    private void trackSouten(Context context, int souten) {
        if (AppPreferences.isSoutenCounted(context, souten)) return;
        AppsFlyerLogger.logSuccessEvent(context, String.format(Locale.getDefault(), "af_total_souten%d", souten));
        AppPreferences.setSoutenCounted(context, souten);
    }

    /**
     * Writes the bitmap as a full-quality JPEG to share_images/shareWork.jpg under the app's files
     * folder, replacing the previous share image. Returns null for a null bitmap or an I/O
     * failure, which leaves shareWork sharing text only.
     */
    private File saveShareImage(Bitmap bitmap) {
        File directory = new File(getActivity().getFilesDir(), "share_images");
        if (!directory.exists()) {
            directory.mkdirs();
        }

        String path = directory.getPath() + File.separator + "shareWork.jpg";
        File file = null;

        if (bitmap != null) {
            FileOutputStream stream = null;
            try {
                // Compressing to memory first means the file is opened only once the JPEG bytes
                // are ready.
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                byte[] bytes = outputStream.toByteArray();
                outputStream.close();

                stream = new FileOutputStream(path);
                stream.write(bytes, 0, bytes.length);
                stream.flush();
                // Set only after the write succeeds, so any exception leaves the result null.
                file = new File(path);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The stream is closed in finally even when the write fails.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return file;
    }


    /**
     * Checks whether the user has already cheered the work. If not, it cheers at once with type 1.
     * If so, a user with at least one ticket gets an ExtraLockDialog showing the remaining wait,
     * whose extras let the 9012 answer cheer with type 2; without tickets, a premium dialog
     * answers under 9013.
     */
    public void requestCheerStatus(int workId, String workName, String workCode) {
        BaseActivity activity = getActivity();
        if (activity == null) return;

        final User user = activity.getCurrentUser();
        if (user == null) return;

        final LoadingDialog dialog = LoadingDialog.create();
        dialog.show(activity.getSupportFragmentManager(), "wait");

        ApiClient apiClient = ApiClient.getInstance(activity);
        apiClient.getWorksApi().worksWorkIdCheerStatusGet(workId, user.getUserId()).enqueue(new Callback<CheerStatusResult>() {
            @Override
            public void onFailure(Call<CheerStatusResult> call, Throwable t) {
                dialog.dismissAllowingStateLoss();
                activity.showCommunicationError(t);
            }

            @Override
            public void onResponse(Call<CheerStatusResult> call, Response<CheerStatusResult> response) {
                dialog.dismissAllowingStateLoss();
                if (response.isSuccessful()) {

                    String bodyString = String.format(Locale.getDefault(), activity.getString(R.string.cheer_message), workName, workCode);
                    CheerStatusResult result = response.body();

                    if (!result.getCheered()) {
                        requestCheer(workId, workName, bodyString, 1);

                    } else {
                        if (UserTotals.getTotalTickets(user) > 0) {
                            ExtraLockDialog fragment = ExtraLockDialog
                                    .newInstance(activity.getString(R.string.status_cheer),
                                            String.format(activity.getString(R.string.cheer_process),
                                                    "<B>" + formatRemainingTime(result.getRemainingTimeSeconds()) + "</B>"),
                                                    activity.getString(R.string.use_advertisement),
                                            user, true);

                            Bundle bundle = new Bundle();
                            bundle.putInt("workId", workId);
                            bundle.putString("workName", workName);
                            bundle.putString("bodyString", bodyString);
                            fragment.setExtras(bundle);
                            fragment.setCancelable(true);
                            fragment.showForResult(activity.getSupportFragmentManager(), null, 9012);

                        } else {
                            premiumDialog = PremiumLoginBonusDialog.newInstance(activity.getString(R.string.status_cheer),
                                    activity.getString(R.string.cheer_requirement),
                                    user, false);
                            premiumDialog.showForResult(activity.getSupportFragmentManager(), null, 9013);
                        }
                    }
                } else {
                    activity.showApiError(response.errorBody());
                }
            }
        });
    }

    /**
     * Needs a command, the activity and a signed-in user. Asks the server for the campaign link
     * and fills its placeholders. It then shows the confirmation when the campaign was not yet
     * visited, or a done message titled by item kind when it was; both open the link under 9018.
     */
    public void showCampaignLink(String campaignCommand, String campaignContent) {
        BaseActivity activity = getActivity();
        if (campaignCommand == null || activity == null) return;
        if (getActivity().getCurrentUser() == null) return;

        final LoadingDialog dialog = LoadingDialog.create();
        dialog.show(activity.getSupportFragmentManager());

        ApiClient apiClient = ApiClient.getInstance(activity);
        apiClient.getUsersApi().usersUserIdShowCampaignLinkPost(activity.getCurrentUser().getUserId(), campaignCommand).enqueue(new Callback<ShowCampaignLinkResult>() {
            @Override
            public void onFailure(Call<ShowCampaignLinkResult> call, Throwable t) {
                dialog.dismissAllowingStateLoss();
                activity.showCommunicationError(t);
            }

            @Override
            public void onResponse(Call<ShowCampaignLinkResult> call, Response<ShowCampaignLinkResult> response) {
                dialog.dismissAllowingStateLoss();
                if (activity == null) return;

                if (response.isSuccessful()) {
                    ShowCampaignLinkResult result = response.body();

                    String url = result.getCampaignUrl();
                    // !userId becomes the user id and !workCode the content passed in, so with
                    // content abc, item/!workCode becomes item/abc. showCampaignDialog repeats the
                    // !userId step, which then finds none left.
                    if (getActivity().getCurrentUser().getUserId() != null && url.indexOf("!userId") != -1) {
                        url = url.replace("!userId", getActivity().getCurrentUser().getUserId());
                    }
                    if (campaignContent != null && url.indexOf("!workCode") != -1) {
                        url = url.replace("!workCode", campaignContent);
                    }

                    if (!result.getVisited()) {
                        showCampaignDialog(url);
                    } else {
                        // Kind 1 uses the entry title and text; every other kind uses the
                        // questionnaire ones.
                        if (result.getCampaignItemKind() == 1) {
                            showCampaignResultDialog(activity.getString(R.string.dialog_campaign_entry), activity.getString(R.string.dialog_campaign_was_done), url);
                        } else {
                            showCampaignResultDialog(activity.getString(R.string.dialog_campaign_questionary), activity.getString(R.string.dialog_campaign_question_done), url);
                        }
                    }
                } else {
                    activity.showApiError(response.errorBody());
                }
            }
        });
    }

    /**
     * Needs the activity, a work and a signed-in user. Builds the listeners for both networks,
     * then picks one by adType: 104 loads a FiveAdVideoReward and shows it when loaded, 105 loads
     * a Google RewardedAd with mediation settings and shows it on load, and any other value shows
     * the offline message. In both ad paths the reward cheer is posted by the listener classes,
     * not here.
     */
    public void showRewardAd(WorkInfo workInfo) {
        BaseActivity activity = getActivity();
        if (activity == null) return;
        if (workInfo == null) return;
        User user = activity.getCurrentUser();
        if (user == null) return;
        // One loading dialog is shared by the load callbacks and both listener classes; whichever
        // step ends the wait dismisses it.
        LoadingDialog dialog = LoadingDialog.create();

        FiveAdLoadListener fiveAdLoadListener = new FiveAdLoadListener() {
            @Override
            public void onFiveAdLoad(FiveAdInterface fiveAdInterface) {
                Logger.info("onFiveAdLoad");
                fiveAdReward.showAd();
            }
            @Override
            public void onFiveAdLoadError(FiveAdInterface fiveAdInterface, FiveAdErrorCode fiveAdErrorCode) {
                Logger.error("onFiveAdError");
                dialog.dismissAllowingStateLoss();
                showMessageDialog();
            }
        };

        FiveAdRewardListener fiveAdRewardListener = new FiveAdRewardListener(this,
                activity,
                workInfo,
                user,
                dialog);

        RewardAdCallback fullScreenContentCallback = new RewardAdCallback(this,
                dialog,
                activity,
                workInfo,
                user);

        if (adType == 104) {
            fiveAdReward = new FiveAdVideoReward(activity, activity.getString(R.string.five_ad_reward_unit_id));
            fiveAdReward.setLoadListener(fiveAdLoadListener);
            fiveAdReward.setEventListener(fiveAdRewardListener);
            fiveAdReward.loadAdAsync();
            // Shown after the load starts; in this path the load success does not dismiss it, and
            // FiveAdRewardListener.onPlay does.
            dialog.show(activity.getSupportFragmentManager(), "wait");
        } else if (adType == 105) {
            String adUnitId = getActivity().getString(R.string.google_reward_unit_id);

            // These settings reach the lorlevik mediation adapter through the network-extras bundle
            // registered for its class.
            LorlevikRewardedVideoSettings settings = new LorlevikRewardedVideoSettings.Builder()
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
            builder = builder.addNetworkExtrasBundle(LorlevikMediationRewardedVideoAdAdapter.class, bundle);

            AdRequest adRequest = builder.build();

            RewardedAd.load(getActivity(), adUnitId,
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            rewardedAd = ad;
                            if (rewardedAd != null) {
                                dialog.dismissAllowingStateLoss();
                                rewardedAd.setFullScreenContentCallback(fullScreenContentCallback);
                                // The content callback is set before show so that the dismissal
                                // reaches RewardAdCallback, which checks rewardEarned.
                                rewardedAd.show(getActivity(), new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        rewardEarned = true;
                                    }
                                });
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            dialog.dismissAllowingStateLoss();
                            showMessageDialog();
                        }
                    });
            // Shown after the load call returns; onAdLoaded or onAdFailedToLoad dismisses it.
            dialog.show(activity.getSupportFragmentManager(), "wait");
        } else {
            showMessageDialog();
        }
    }

}
