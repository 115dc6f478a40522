/*
 * Handles the full-screen events of the Google rewarded ad started by showRewardAd. When the ad
 * closes, it posts a cheer of type 3 only if the controller's rewardEarned flag was set by the
 * earned-reward listener. If the ad cannot show, it dismisses the shared loading dialog and shows
 * the offline message. It shares state with BrowseController only through that flag and the
 * rewardedAd field.
 */
package jp.co.syvovan.calraro;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import api.ApiClient;
import app.dialog.LoadingDialog;
import event.CheerCountEvent;
import org.greenrobot.eventbus.EventBus;

import io.swagger.client.model.CheerResult;
import io.swagger.client.model.User;
import io.swagger.client.model.WorkInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RewardAdCallback extends FullScreenContentCallback {
    final BrowseController browseController;
    final LoadingDialog loadingDialog;
    final BaseActivity activity;
    final WorkInfo workInfo;
    final User user;

    RewardAdCallback(BrowseController browseController, LoadingDialog loadingDialog, BaseActivity
            activity, WorkInfo workInfo, User user) {
        this.browseController = browseController;
        this.loadingDialog = loadingDialog;
        this.activity = activity;
        this.workInfo = workInfo;
        this.user = user;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        if (browseController.rewardEarned) {
            ApiClient apiClient = ApiClient.getInstance(activity);
            apiClient.getWorksApi().worksWorkIdCheersPost(workInfo.getWorkId(), user.getUserId(), 3).enqueue(new Callback<CheerResult>() {
                @Override
                public void onFailure(Call<CheerResult> call, Throwable t) {
                    loadingDialog.dismissAllowingStateLoss();
                    activity.showCommunicationError(t);
                }

                @Override
                public void onResponse(Call<CheerResult> call, Response<CheerResult> response) {
                    if (response.isSuccessful()) {
                        CheerResult result = response.body();
                        activity.setUser(result.getUser());
                        // Same success steps as FiveAdRewardListener.onReward: store the user,
                        // refresh the AddCheer message, then broadcast the count when present.
                        browseController.updateCheerMessage(workInfo.getWorkName(), workInfo.getAuthorName());
                        loadingDialog.dismissAllowingStateLoss();
                        if (result.getWorkInfo() != null && result.getWorkInfo().getNumberOfCheers() != null) {
                            EventBus.getDefault().post(new CheerCountEvent(result.getWorkInfo().getWorkId(), result.getWorkInfo().getNumberOfCheers()));
                        }

                    } else {
                        loadingDialog.dismissAllowingStateLoss();
                        activity.showApiError(response.errorBody());
                    }
                }
            });
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        loadingDialog.dismissAllowingStateLoss();
        browseController.showMessageDialog();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Drops the controller's reference once the ad is on screen; showRewardAd loads a new ad
        // on every call.
        browseController.rewardedAd = null;
    }

}
