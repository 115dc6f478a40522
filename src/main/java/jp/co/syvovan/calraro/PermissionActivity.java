/*
 * A permission screen for storage access. Tapping the grant button either asks the system for
 * WRITE_EXTERNAL_STORAGE with request code 100, or, once a rationale is due, shows a confirm
 * dialog with request code 102 whose button can open this app's system settings page. The screen
 * closes itself when the permission result grants access, and onResume closes it whenever the
 * permission is already held. On API 33 and above, onResume finishes at once without checking
 * anything.
 */
package jp.co.syvovan.calraro;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.dialog.AlertDialogFragment;
import app.dialog.ConfirmDialog;

import logging.Logger;

import org.greenrobot.eventbus.EventBus;

public class PermissionActivity extends BaseActivity implements AlertDialogFragment.AlertDialogListener {
    private Button actionButton;

    /**
     * Dispatches by view id; only grant_button is handled, and clicks from any other view fall
     * through without effect.
     */
    private final View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.grant_button:
                    onGrantClick(PermissionActivity.this);
                    break;
            }
        }
    };

    /**
     * Static entry point used by the click listener, which passes the outer instance, to start the
     * permission check.
     */
    static void onGrantClick(PermissionActivity activity) {
        activity.checkStoragePermission();
    }

    /**
     * アクティビティを完了する
     */
    private void finishActivity() {
        finish();
    }

    /**
     * 外部ストレージアクセス可否判定（グループ）
     */
    private void checkStoragePermission() {
        // アクセス権限許可／拒否
        // アクセス権限の再リクエスト（詳細ダイアログ）
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            // Request Permission ----------> 2回目始
            showPermissionDialog();
        } else {

            // 初回アプリ起動時または「許可しない」にチェックを入れたとき
            // アクセス権限の要求（許可ダイアログ）
            // Request Permission ----------> 1回目始
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    100);
        }
    }

    /**
     * 2回目のアクセス権限はボタン押下で設定される
     */
    private void showPermissionDialog() {
        // If building or showing the dialog throws, the exception is printed and logged, and the
        // activity finishes rather than staying open with no dialog.
        try {
            // Arguments are an empty title, the permission message, settings_string as the button
            // label, null and true.
            AlertDialogFragment dialogFragment = ConfirmDialog.newInstance(
                    "",
                    getString(R.string.msg_access_permission),
                    getString(R.string.settings_string),
                    null,
                    true);
            // Request code 102 must match the case in onDialogResult, or the button press is
            // not handled here.
            dialogFragment.showDialog(getSupportFragmentManager(), null, 102);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError(e);

            finish();
        }
    }

    @Override
    protected boolean shouldSkipInit() {
        return true;
    }

    @Override
    public void onDialogResult(AlertDialogFragment dialogFragment, int requestCode, int buttonResource) {
        // ユーザがダイアログのボタンを押下した
        switch (requestCode) {
            // Only request code 102, the code given to showDialog in showPermissionDialog, is
            // handled here. The dialog is dismissed for any button, but only buttonResource 152
            // leads to the settings screen.
            case 102:
                dialogFragment.dismiss();

                // アクセス権限が拒否された場合（OKボタン押下時のみ）
                if (buttonResource == 152) {

                    // アプリ設定画面 始
                    Intent intent = new Intent();
                    // Opens the system app-details page for this package, built as a "package"
                    // scheme URI from getPackageName(). When the user returns, onResume checks the
                    // permission again and finishes if it is now granted.
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
                break;
        }

        // Runs for every request code, after any local handling above.
        super.onDialogResult(dialogFragment, requestCode, buttonResource);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_permission);

        // レイアウトを取得
        actionButton = (Button) findViewById(R.id.grant_button);
        actionButton.setOnClickListener(buttonClickListener);

        // Sets the status bar to dark icons (light appearance true) and the navigation bar to
        // light icons (false); both controllers come from the same window and decor view.
        Window window = getWindow();
        //ステータスバーのテキストカラーを指定
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(window, window.getDecorView());
        //ステータスバーのテキストを黒に変更する（true = 黒）
        windowInsetsController.setAppearanceLightStatusBars(true);// get controller

        //ナビゲーションバーのテキストカラーの指定
        WindowInsetsControllerCompat windowInsetsControllerCompat =
                WindowCompat.getInsetsController(window, window.getDecorView());
        //ナビゲーションバーのテキストを白に変更する（true = 黒）
        windowInsetsControllerCompat.setAppearanceLightNavigationBars(false);

        // Below API 33 the navigation bar is tinted with colorNavigationBar; on 33 and above the
        // theme's colour is left unchanged.
        if (Build.VERSION.SDK_INT < 33) {
            //ナビゲーションバーの色を変更
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.colorNavigationBar));
        }
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Below API 33, the screen closes only once storage access is granted. For example, on SDK
        // 30 with the permission denied, it stays open for the button. On 33 and above it finishes
        // on every resume, so the button is never reached.
        if (android.os.Build.VERSION.SDK_INT < 33) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                finishActivity();
            }
        } else {
            //33以上の場合は通知だけ
            finishActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Only request code 100, the one sent in checkStoragePermission, is handled. An empty
        // grantResults, as when the request is interrupted, or a denial leaves the screen open.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // パーミッションがグループで許可された場合
        if (requestCode == 100) {

            // 許可ダイアログで許可された場合
            // Request Permission ----------> 1回目終（許可）
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                finishActivity();
            }
        }
    }
}
