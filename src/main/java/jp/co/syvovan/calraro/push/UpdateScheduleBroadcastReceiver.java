/*
 * Posts one update notification for each saved push work entry whose timestamp falls on the
 * current local day. The entry's name is the title and its label is formatted into the message.
 * Entries on other days are skipped. Channel handling matches the other receivers, including
 * posting nothing on API 33 and up while notifications are disabled. Each notification opens
 * NotificationLaunchActivity with local push type 2 and the entry's amount.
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
import java.util.Date;
import java.util.Objects;

import jp.co.syvovan.calraro.NotificationLaunchActivity;
import jp.co.syvovan.calraro.R;

import app.calraro.support.AppPreferences;
import app.calraro.support.PushWorkEntry;

public class UpdateScheduleBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // now ends up as midnight today in the default time zone. Only its year and day of year
        // are read below, so the time fields do not change the result.
        Calendar now = Calendar.getInstance();
        now.set(Calendar.YEAR, now.get(Calendar.YEAR));
        now.set(Calendar.MONTH, now.get(Calendar.MONTH));
        now.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH));
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);

        // The list is read from AppPreferences on each broadcast; an empty list posts nothing.
        ArrayList pushWorkItems = AppPreferences.getPushWorkItems(context);
        for (int i = 0; i < pushWorkItems.size(); i++) {
            PushWorkEntry entry = (PushWorkEntry) pushWorkItems.get(i);
            // The check below compares the local calendar day, so any entry whose timestamp
            // falls on today gets through.
            Date when = new Date(entry.timestamp);
            Calendar pushAt = Calendar.getInstance();
            pushAt.setTime(when);

            // only notify entries scheduled for today
            if (pushAt.get(Calendar.YEAR) != now.get(Calendar.YEAR)
                    || pushAt.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
                continue;
            }

            String name = entry.name;
            // entry.label fills the placeholder in the string resource.
            String text = String.format(context.getString(R.string.update_push_message), entry.label);

            NotificationCompat.Builder builder = null;
            // Set only when a builder exists and read only inside that block.
            int notifyId = 0;

            // Below API 26 no channel is needed. On API 33 and up the builder stays null, and
            // nothing is posted, while notifications are disabled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = "update_schedule";
                String channelName = "作品の更新通知";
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
                // The id is a hash of the parts, so it always fits in an int and pairs such as
                // amount 12 with level 3 and amount 1 with level 23 get different ids.
                notifyId = Objects.hash(3, entry.amount, entry.level);

                // notifyId serves as both the notification id and the PendingIntent request code.
                // Two entries that produce the same hash therefore share one notification and one
                // PendingIntent, and the later replaces the earlier.
                Intent contentIntent = new Intent(context, NotificationLaunchActivity.class);
                // entry.amount is sent as the work id. The key keeps the same "EXTARA" spelling
                // used by the lookahead receiver.
                contentIntent.putExtra("INTENT_EXTARA_PUSH_WORK_ID", entry.amount);
                // Type 2 tells this tap apart from the daily (1) and lookahead (5) notifications.
                contentIntent.putExtra("INTENT_EXTRA_LOCAL_PUSH_TYPE", 2);
                // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent with the
                // same request code.
                PendingIntent pendingIntent =
                        PendingIntent.getActivity(context,
                                notifyId,
                                contentIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                builder.setContentIntent(pendingIntent);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(notifyId, builder.build());

            }
        }
    }
}
