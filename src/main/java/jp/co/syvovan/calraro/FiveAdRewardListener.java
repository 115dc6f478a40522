package jp.co.syvovan.calraro;

import com.five_corp.ad.FiveAdErrorCode;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;

import api.ApiClient;
import app.dialog.LoadingDialog;
import event.CheerCountEvent;
import eventbus.EventBus;

import io.swagger.client.model.CheerResult;
import io.swagger.client.model.User;
import io.swagger.client.model.WorkInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reward listener for ad type 104 in showRewardAd. Only f() and i() act: f() dismisses the loading
 * dialog, and i() posts a cheer of type 3 for the work. All other callbacks do nothing.
 */
class FiveAdRewardListener implements FiveAdVideoRewardEventListener {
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
    public void a(FiveAdVideoReward fiveAdVideoReward) {

    }

    @Override
    public void b(FiveAdVideoReward fiveAdVideoReward) {

    }

    @Override
    public void c(FiveAdVideoReward fiveAdVideoReward) {

    }

    @Override
    public void d(FiveAdVideoReward fiveAdVideoReward) {

    }

    @Override
    public void e(FiveAdVideoReward fiveAdVideoReward) {

    }

    @Override
    public void f(FiveAdVideoReward fiveAdVideoReward) {
        loadingDialog.dismissAllowingStateLoss();
    }

    @Override
    public void g(FiveAdVideoReward fiveAdVideoReward, FiveAdErrorCode errorCode) {

    }

    @Override
    public void h(FiveAdVideoReward fiveAdVideoReward) {

    }

    @Override
    public void i(FiveAdVideoReward fiveAdVideoReward) {
        ApiClient apiClient = ApiClient.create(activity);
        // The loading dialog is dismissed on every outcome. The cheer count event is posted only
        // when the response carries a count.
        apiClient.works().worksWorkIdCheersPost(workInfo.getWorkId(), user.getUserId(), 3).enqueue(new Callback<CheerResult>() {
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
                    browseController.updateCheerMessage(workInfo.getWorkName(), workInfo.getAuthorName());
                    loadingDialog.dismissAllowingStateLoss();
                    if (result.getWorkInfo() != null && result.getWorkInfo().getNumberOfCheers() != null) {
                        EventBus.getDefault().post(new CheerCountEvent(result.getWorkInfo().getWorkId(), result.getWorkInfo().getNumberOfCheers()));
                    }

                } else {
                    loadingDialog.dismissAllowingStateLoss();
                    activity.showApiError(response.d());
                }
            }
        });
    }
}
