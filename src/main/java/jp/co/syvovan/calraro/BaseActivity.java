package jp.co.syvovan.calraro;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import api.ApiClient;

import app.calraro.support.ScheduleAlarmHelper;

import app.dialog.AlertDialogFragment;
import app.dialog.MessageDialogFragment;

import event.PresentsObtainedEvent;
import event.UpdateUserEvent;
import event.UserRefreshedEvent;

import io.swagger.client.model.ObtainPresentsResult;
import io.swagger.client.model.User;

import jp.co.syvovan.calraro.common.ApiError;

import logging.Logger;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the app's activities. It owns the activity's BrowseController, passes dialog results
 * and activity results to it, gives access to the session user kept by MangaApplication and shows
 * API and communication errors as message dialogs.
 */
public class BaseActivity extends AppCompatActivity implements AlertDialogFragment.AlertDialogListener {

    private BrowseController browseController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        browseController = new BrowseController(this);
    }

    /**
     * Unless the activity skips it, a resume starts the app's initialization (login and version
     * check). MangaApplication.initialize does nothing once initialized or while running.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!shouldSkipInit()) {
            ((MangaApplication) getApplication()).initialize();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (browseController != null) {
            browseController.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Splash-like screens that start the initialization themselves return true.
     */
    protected boolean shouldSkipInit() {
        return false;
    }

    /**
     * Screens that must not be interrupted by the presents request return false.
     */
    protected boolean shouldObtainPresents() {
        return true;
    }

    public BrowseController getBrowseController() {
        return browseController;
    }

    public User getCurrentUser() {
        return ((MangaApplication) getApplication()).getCurrentUser();
    }

    /**
     * A null user is ignored, see MangaApplication.setUser.
     */
    public void setUser(User user) {
        ((MangaApplication) getApplication()).setUser(user);
    }

    /**
     * Logged in means the initialization finished with a user that has an id.
     */
    public boolean isLoggedIn() {
        MangaApplication app = (MangaApplication) getApplication();
        return app.isInitialized() && app.getCurrentUser() != null && app.getCurrentUser().getUserId() != null;
    }

    /**
     * The subscription of every registered activity; subclasses override it to follow the user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserEvent(UpdateUserEvent event) {
    }

    /**
     * Reloads the current user from the server. The new user is stored (raising UpdateUserEvent)
     * and UserRefreshedEvent follows.
     */
    public void refreshUser() {
        User user = getCurrentUser();
        if (user == null || user.getUserId() == null) return;

        ApiClient.getInstance(getApplicationContext()).getUsersApi().usersUserIdGet(user.getUserId()).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.isSuccessful()) {
                    setUser(response.body());
                    EventBus.getDefault().post(new UserRefreshedEvent());
                } else {
                    showApiError(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                showCommunicationError(t);
            }
        });
    }

    /**
     * When the user has presents waiting, they are obtained on the server, PresentsObtainedEvent
     * is posted and the user is reloaded with the new balances.
     */
    public void showPresentsIfNeeded() {
        if (!shouldObtainPresents()) return;
        User user = getCurrentUser();
        if (user == null || user.getUserId() == null) return;
        if (user.getPresentCount() == null || user.getPresentCount() <= 0) return;

        ApiClient.getInstance(getApplicationContext()).getUsersApi().usersUserIdPresentsObtainmentPost(user.getUserId()).enqueue(new Callback<ObtainPresentsResult>() {
            @Override
            public void onResponse(Call<ObtainPresentsResult> call, Response<ObtainPresentsResult> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new PresentsObtainedEvent());
                    refreshUser();
                } else {
                    showApiError(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ObtainPresentsResult> call, Throwable t) {
                showCommunicationError(t);
            }
        });
    }

    private String getApiErrorMessage(ResponseBody errorBody) {
        ApiError error = errorBody != null ? ApiError.parseApiError(errorBody) : null;
        if (error != null && error.message != null && !error.message.isEmpty()) {
            return error.message;
        }
        return getString(R.string.error_network_message);
    }

    /**
     * Shows the server's error message, or the network error text when the body has none.
     */
    public void showApiError(ResponseBody errorBody) {
        if (isFinishing()) return;
        MessageDialogFragment.newInstance(getString(R.string.error), getApiErrorMessage(errorBody))
                .show(getSupportFragmentManager());
    }

    /**
     * Like showApiError, with the dialog's result going to target under requestCode.
     */
    public void showApiErrorFor(ResponseBody errorBody, Fragment target, int requestCode) {
        if (isFinishing()) return;
        MessageDialogFragment.newInstance(getString(R.string.error), getApiErrorMessage(errorBody))
                .showForResult(getSupportFragmentManager(), target, requestCode);
    }

    public void showCommunicationError(Throwable t) {
        if (t != null) {
            Logger.error(t);
        }
        if (isFinishing()) return;
        MessageDialogFragment.newInstance(null, getString(R.string.error_network_message))
                .show(getSupportFragmentManager());
    }

    /**
     * The initialization failed: the network error is shown under dialog request code 1, which
     * ends the splash screen.
     */
    protected void onInitializeError() {
        if (isFinishing()) return;
        MessageDialogFragment.newInstance(null, getString(R.string.error_network_message))
                .showDialog(getSupportFragmentManager(), null, 1);
    }

    /**
     * Sets the push alarms again from today's public schedule. Errors are shown.
     */
    protected void refreshSchedule() {
        ScheduleAlarmHelper.fetchSchedule(this, new DateTime().toString("yyyy-MM-dd"), new ScheduleAlarmHelper.ScheduleCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(ResponseBody errorBody) {
                showApiError(errorBody);
            }

            @Override
            public void onFailure(Throwable t) {
                showCommunicationError(t);
            }
        });
    }

    @Override
    public void onDialogResult(AlertDialogFragment dialog, int requestCode, int resultCode) {
        if (browseController != null) {
            browseController.onDialogResult(dialog, requestCode, resultCode);
        }
    }

    @Override
    public void onDialogDismissed(AlertDialogFragment dialog, int requestCode) {
        if (browseController != null) {
            browseController.onDialogClosed(dialog, requestCode);
        }
    }
}
