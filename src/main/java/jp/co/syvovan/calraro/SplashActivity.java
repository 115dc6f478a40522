/*
 * The launch screen. It checks a permission first: storage below API 33, or notifications on 33
 * and above. It then starts application initialization and waits for an InitializeFinishEvent on
 * EventBus, which decides whether to load user settings and open MainActivity or show a dialog.
 * MainActivity receives any deep-link data from the launch intent. initializeStarted is shared by
 * the permission check, the permission result and onResume, so the notification request is not
 * repeated once initialization is under way.
 */
package jp.co.syvovan.calraro;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import analytics.appsflyer.AppsFlyerLogger;

import api.ApiClient;

import app.dialog.AlertDialogFragment;
import app.dialog.MessageDialogFragment;

import app.event.InitializeFinishEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * スプラッシュアクティビティ。
 * アプリ起動時の出現画面です。
 * ログイン状態判断、遷移切替
 */
public class SplashActivity extends BaseActivity implements AlertDialogFragment.AlertDialogListener {

    /**
     * Set to true just before application.initialize() is called from either of its two call
     * sites.
     */
    private boolean initializeStarted = false;

    /**
     * メインアクティビティを起動
     */
    static void proceedToMain(SplashActivity activity) {
        activity.openMainActivity();
    }

    /**
     * Below TIRAMISU, missing storage access starts PermissionActivity and returns; the check runs
     * again when this screen resumes. On TIRAMISU and above, a missing notification permission
     * triggers a request with code 101 (unless initialization has started), and the result handler
     * then initializes whether or not it was granted.
     */
    private void checkPermissionsThenStart()
    {
        if(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            //アクセス権を取れな場合は先に許諾しておく
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(this, jp.co.syvovan.calraro.PermissionActivity.class);
                startActivity(intent);
                return;
            }
        }
        else {
            //33以上の場合は通知だけ
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);
            // Once initialization has started, a resume does not ask again.
            if (permissionCheck != android.content.pm.PackageManager.PERMISSION_GRANTED && !initializeStarted) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        101);
                return;
            }

        }


        // 正常
        // Initialize 開始------------
        MangaApplication application = (MangaApplication) getApplication();
        initializeStarted = true;
        application.initialize();
    }

    /**
     * イベントにより　メインアクティビティを起動
     */
    private void openMainActivity()
    {
        // A second finish event must not open the main screen again.
        if (isFinishing()) {
            return;
        }

        // DeepLink経由の場合はそれを引数に渡して画面を開く
        Uri deeplinkUri = getIntent().getData();

        // Launches the Main screen and closes Splash screen ----->
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);

        // Carries a deep-link URI from the launch intent over to MainActivity, so the link is
        // handled there.
        if (deeplinkUri != null) {
            intent.setData(deeplinkUri);
        }

        startActivity(intent);
        // Finishing after startActivity removes the splash screen from the back stack.
        finish();
    }

    /**
     *  ユーザー設定を読み込み
     */
    @SuppressLint("LongLogTag")
    public void loadUserSettings() {
        // With no current user or no user id there are no settings to load, so the main screen
        // opens directly.
        if (this.getCurrentUser() == null || this.getCurrentUser().getUserId() == null) {
            this.openMainActivity();
            return;
        }
        // タイムライン設定をリクエスト
        Call caller = ApiClient.getInstance(getApplicationContext()).getUsersApi().usersUserIdSettingsTimelineGet(this.getCurrentUser().getUserId());
        // Every outcome reaches the main screen. An unsuccessful response or a network failure
        // shows its error first, then proceeds.
        caller.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    SplashActivity.proceedToMain(SplashActivity.this);
                } else {
                    SplashActivity.this.showApiError(response.errorBody());
                    SplashActivity.proceedToMain(SplashActivity.this);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                SplashActivity.this.showCommunicationError(t);
                SplashActivity.proceedToMain(SplashActivity.this);
            }
        });
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onDialogResult(AlertDialogFragment dialogFragment, int requestCode, int buttonResource) {
        // Code 101 is the update dialog shown for initialization state 2. Any button opens the
        // app's store listing and closes the splash screen. Permission results use the same number
        // but arrive through onRequestPermissionsResult, so the two do not mix.
        if (requestCode == 101) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=jp.co.syvovan.calraro"));
            startActivity(intent);

            // 終了
            finish();
        }
        else if(requestCode == 1) {
            // スプラッシュを終わるだけ
            finish();
        }

        // Runs for every request code, after the local handling.
        super.onDialogResult(dialogFragment, requestCode, buttonResource);
    }

    @Override
    protected boolean shouldSkipInit()
    {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Enabled before super.onCreate so the window draws behind the system bars.
        EdgeToEdge.enable(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        Window window = getWindow();
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(window, window.getDecorView());
        // Both bars use light icons, since both appearance flags are false.
        windowInsetsController.setAppearanceLightStatusBars(false);// get controller
        WindowInsetsControllerCompat windowInsetsControllerCompat =
                WindowCompat.getInsetsController(window, window.getDecorView());
        windowInsetsControllerCompat.setAppearanceLightNavigationBars(false);
        if (Build.VERSION.SDK_INT < 29) {
            window.setNavigationBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }

        // FCMで起動した場合は、イベント送信
        handleFcmLaunch();


        // Permission チェック
        checkPermissionsThenStart();
    }

    /**
     * FCM（プッシュ通知）経由で起動した場合、イベントを送信
     */
    private void handleFcmLaunch() {
        // Logs a push-notification launch only when the launchType extra is exactly "FCM"; a
        // missing extra is skipped by the null check.
        String launch_type = getIntent().getStringExtra("launchType");
        if (launch_type != null && launch_type.equals("FCM")) {
            AppsFlyerLogger.logPushStart(this, "fcm");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitializeFinishEvent(InitializeFinishEvent event) {
        // State 0 loads user settings. State 3 shows the event's message under request code 1,
        // whose result only finishes this screen. State 2 shows the update prompt under request
        // code 101. Any other state goes to onInitializeError.
        switch (event.state) {
            case 0:
                //イニシャライズ完了
                loadUserSettings();
                break;
            case 3:
                {
                    AlertDialogFragment dialog = MessageDialogFragment.newInstance(
                            null,
                            event.message);
                    dialog.showDialog(getSupportFragmentManager(), null, 1);
                    break;
                }
            case 2:
                {
                    AlertDialogFragment dialog = MessageDialogFragment.newInstance(
                            getString(R.string.title_confirm),
                            getString(R.string.msg_update_to_newest),
                            getString(R.string.got_it));
                    dialog.showDialog(getSupportFragmentManager(), null, 101);
                    break;
                }
            default:
                onInitializeError();
                break;
        }
    }

    @Override
    protected boolean shouldObtainPresents()
    {
        // Returns false for this screen, and showPresentsIfNeeded below is an empty override.
        return false;
    }

    @Override
    public void showPresentsIfNeeded()
    {
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Request code 101 matches the notification request in checkPermissionsThenStart.
        // Initialization starts whatever the answer, unless it has already started.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:
            {
                //合格、不合格問わず
                // Initialize 開始------------
                if (!initializeStarted) {
                    initializeStarted = true;
                    MangaApplication application = (MangaApplication) getApplication();
                    application.initialize();
                }
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registered on every resume and unregistered on every pause, so initialization events are
        // handled only while this screen is in the foreground.
        EventBus.getDefault().register(this);

        // A logged-in user goes straight to loading settings, skipping the permission check and
        // initialization on this path. Anyone else goes through checkPermissionsThenStart.
        boolean logined = isLoggedIn();

        // ログイン済みの場合
        if (logined) {
            // タイムライン設定をリクエスト
            loadUserSettings();
        } else {
            checkPermissionsThenStart();
        }
    }
}
