/*
 * Bridges the FiveAdVideoReward events of showRewardAd back to the controller and activity
 * captured at construction. The loading dialog it holds is the one showRewardAd showed, so
 * dismissing it ends the wait. A successful cheer stores the returned user, refreshes the AddCheer
 * dialog through updateCheerMessage and broadcasts the new count on EventBus.
 */
package jp.co.syvovan.calraro;

import com.five_corp.ad.FiveAdErrorCode;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;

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

/**
 * Reward listener for ad type 104 in showRewardAd. Only onPlay() and onReward() act: onPlay()
 * dismisses the loading dialog, and onReward() posts a cheer of type 3 for the work. All other
 * callbacks do nothing.
 */
class FiveAdRewardListener implements FiveAdVideoRewardEventListener {
    /**
     * Captured once per showRewardAd call, so the listener cheers for the work and user that were
     * current when the ad was requested.
     */
    final BrowseController browseController;
    final BaseActivity activity;
    final WorkInfo workInfo;
    final User user;
    final LoadingDialog loadingDialog;

    FiveAdRewardListener(BrowseController browseController, BaseActivity activity, WorkInfo workInfo, User user, LoadingDialog loadingDialog) {
        this.browseController = browseController;
        this.activity = activity;
        this.workInfo = workInfo;
        this.user = user;
        this.loadingDialog = loadingDialog;
    }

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
        // The load success callback in showRewardAd does not dismiss the dialog, so the start of
        // playback is where the wait ends.
        loadingDialog.dismissAllowingStateLoss();
    }

    @Override
    public void onViewError(FiveAdVideoReward fiveAdVideoReward, FiveAdErrorCode errorCode) {

    }

    @Override
    public void onViewThrough(FiveAdVideoReward fiveAdVideoReward) {

    }

    @Override
    public void onReward(FiveAdVideoReward fiveAdVideoReward) {
        ApiClient apiClient = ApiClient.getInstance(activity);
        // The cheer is sent as soon as the reward fires, without waiting for the video to close,
        // unlike the Google path in RewardAdCallback.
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
                    // The author name fills the second slot of the cheer-done text.
                    browseController.updateCheerMessage(workInfo.getWorkName(), workInfo.getAuthorName());
                    loadingDialog.dismissAllowingStateLoss();
                    // The count event is posted only when the response includes the work and its
                    // count.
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
