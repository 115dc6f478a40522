/*
 * Posts an advance-notice notification for the work whose id arrives in the intent's workId extra.
 * It scans the lookahead entries saved in AppPreferences. For each entry with that id, it builds a
 * notification under the same channel rules as the other receivers, then cancels that work's
 * advance announcement through ScheduleAlarmHelper. Tapping opens NotificationLaunchActivity with
 * local push type 5 and the work id. When no entry matches, nothing is posted or cancelled.
 */
package jp.co.syvovan.calraro.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;


import java.util.ArrayList;
import java.util.Calendar;

import jp.co.syvovan.calraro.NotificationLaunchActivity;
import jp.co.syvovan.calraro.R;

import app.calraro.support.AlarmEntry;
import app.calraro.support.AppPreferences;
import app.calraro.support.ScheduleAlarmHelper;

public class UpdateLookaheadScheduleBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Calendar now = Calendar.getInstance();
        now.set(Calendar.YEAR,                  now.get(Calendar.YEAR));
        now.set(Calendar.MONTH,                 now.get(Calendar.MONTH));
        now.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH));
        now.set(Calendar.HOUR_OF_DAY,           0);
        now.set(Calendar.MINUTE,                0);
        now.set(Calendar.SECOND,                0);
        now.set(Calendar.MILLISECOND,           0);

        ArrayList pushWorkItems = AppPreferences.getPushLookaheadWorkItems(context);
        // A missing extra reads as 0, so only entries with workId 0 would match.
        int workId = intent.getIntExtra("workId", 0);
        // Every matching entry is handled, not just the first. Duplicates share one notification
        // id, so the last one posted is the one that stays.
        for (int i = 0; i < pushWorkItems.size(); i++) {
            AlarmEntry entry = (AlarmEntry) pushWorkItems.get(i);

            if (workId == entry.workId) {

                String name = entry.workName;
                String text = context.getString(R.string.lookahead_push_message);

                NotificationCompat.Builder builder = null;

                // Same version split as the daily receiver: no channel below API 26, and on API 33
                // and up nothing is built while notifications are disabled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String channelId = "update_lookahead_schedule";
                    String channelName = "速報の更新通知";
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
                    channel.setDescription("作品の更新を通知します。");
                    channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    channel.enableVibration(true);
                    channel.enableLights(true);

                    NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (notificationManager.areNotificationsEnabled()) {
                            notificationManager.createNotificationChannel(channel);
                            builder = new NotificationCompat.Builder(context, channelId);
                        }
                    } else {
                        notificationManager.createNotificationChannel(channel);
                        builder = new NotificationCompat.Builder(context, channelId);
                    }
                } else {
                    builder = new NotificationCompat.Builder(context);
                }

                if (builder != null) {
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

                    builder.setLargeIcon(bitmap)
                            .setSmallIcon(R.drawable.ic_notification_small)
                            .setContentTitle(name)
                            .setContentText(text)
                            .setAutoCancel(true)
                            .setStyle(new NotificationCompat.BigTextStyle()
                                    .bigText(text)
                                    .setBigContentTitle(name)
                            );
                    // Puts 3 in front of the work id padded to seven digits; for example, work 42
                    // gives 30000042. Ids of up to eight digits fit in an int. An id of nine or
                    // more digits, or a negative id, makes parseInt throw NumberFormatException.
                    int notifyId = Integer.parseInt(String.format("%d%07d", 3, entry.workId));

                    Intent contentIntent = new Intent(context, NotificationLaunchActivity.class);
                    contentIntent.putExtra("INTENT_EXTARA_PUSH_WORK_ID", entry.workId);
                    contentIntent.putExtra("INTENT_EXTRA_LOCAL_PUSH_TYPE", 5);
                    // notifyId doubles as the request code, so each work keeps its own
                    // PendingIntent and extras instead of overwriting another work's.
                    PendingIntent pendingIntent =
                            PendingIntent.getActivity(    context,
                                    notifyId,
                                    contentIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    builder.setContentIntent(pendingIntent);
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.notify(notifyId, builder.build());

                }

                // Runs for every matching entry even when no notification was built, so the
                // announcement is also cancelled on API 33 and up with notifications off.
                ScheduleAlarmHelper.cancelAdvanceAnnouncement(context, workId);
            }
        }
    }
}
