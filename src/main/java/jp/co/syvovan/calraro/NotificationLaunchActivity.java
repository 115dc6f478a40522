/*
 * Handles launches from notifications and closes itself at once, without a layout. It shows a
 * message and logs the push type taken from the intent, then routes the work id. When the app is
 * already started, the id is saved in preferences; otherwise MainActivity is started with it as an
 * extra.
 */
package jp.co.syvovan.calraro;

import android.content.Intent;
import android.os.Bundle;

import analytics.appsflyer.AppsFlyerLogger;

import app.calraro.support.AppPreferences;

import app.helper.DialogHelper;

public class NotificationLaunchActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // プッシュ配信
        showPushMessage();

        logPushAnalytics();

        int workId = 0;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing extra, or a value of 0 or less, means no work, and nothing is stored or
            // passed on.
            workId = getIntent().getIntExtra("INTENT_EXTARA_PUSH_WORK_ID", 0);
        }

        if (((MangaApplication)getApplication()).isAppStarted()) {
            if (workId > 0) {
                AppPreferences.setPushSelectWorkId(this, workId);
            }
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            if (workId > 0) {
                intent.putExtra("INTENT_EXTARA_PUSH_WORKS", workId);
            }
            startActivity(intent);
        }

        finish();
    }

    private void logPushAnalytics() {
        String key = null;
        int localPushType = getIntent().getIntExtra("INTENT_EXTRA_LOCAL_PUSH_TYPE", -1);

        // Types 1 and 5 share the same key and type 4 is logged as fcm. Any other value, including
        // the -1 used when the extra is missing, logs nothing.
        switch (localPushType) {
            case 1:
            case 5:
                key = "local_0900";
                break;
            case 2:
                key = "local_1130";
                break;
            case 4:
                key = "fcm";
                break;
        }

        if (key != null) {
            AppsFlyerLogger.logPushStart(this, key);
        }
    }

    private void showPushMessage() {
        int localPushType = getIntent().getIntExtra("INTENT_EXTRA_LOCAL_PUSH_TYPE", -1);
        String text = null;

        // Types 1, 2 and 5 each map to their own string, and type 4 has no message.
        switch (localPushType) {
            case 1:
                text = getString(R.string.text_toast_message_0900);
                break;
            case 2:
                text = getString(R.string.text_toast_message_1130);
                break;
            case 5:
                text = getString(R.string.text_toast_message_1600);
                break;
        }

        if (text != null && !text.isEmpty()) {
            DialogHelper.showMessage(this, text);
        }
    }
}
