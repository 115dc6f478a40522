/*
 * Posts one fixed daily-life notification whenever the broadcast arrives, ignoring the intent's
 * contents. On API 26 and up it first registers a high-importance channel. On API 33 and up it
 * registers the channel and builds the notification only when notifications are enabled, and
 * otherwise posts nothing. Tapping the notification opens NotificationLaunchActivity with local
 * push type 1, and the fixed id 1 makes each new post replace the previous one.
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


import jp.co.syvovan.calraro.NotificationLaunchActivity;
import jp.co.syvovan.calraro.R;

public class DailyLifeBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {


        NotificationCompat.Builder builder = null;
        // Below API 26 there are no channels, so the builder is made without a channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String channelId = "daily_live_recovery";
            String channelName = "デイリーライフ回復通知";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setDescription("デイリーライフ回復通知します。");
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.enableVibration(true);
            channel.enableLights(true);

            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (notificationManager.areNotificationsEnabled()) {
                    // Creating a channel that already exists does not reset it, so calling this on
                    // every broadcast keeps any importance the user has changed.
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

        // builder stays null only on API 33 and up with notifications disabled.
        if (builder != null) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

            builder.setLargeIcon(bitmap)
                    .setSmallIcon(R.drawable.ic_notification_small)
                    .setContentTitle(context.getString(R.string.daily_life_push_title))
                    .setContentText(context.getString(R.string.daily_life_push_message))
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle()
                                    .bigText(context.getString(R.string.daily_life_push_message))
                            .setBigContentTitle(context.getString(R.string.daily_life_push_title))
                    );
            Intent contentIntent = new Intent(context, NotificationLaunchActivity.class);
            // Type 1 marks this receiver's tap; UpdateScheduleBroadcastReceiver sends 2 and the
            // lookahead receiver sends 5.
            contentIntent.putExtra("INTENT_EXTRA_LOCAL_PUSH_TYPE", 1);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
            // extras. API 31 and up require either FLAG_IMMUTABLE or FLAG_MUTABLE.
            PendingIntent pendingIntent =
                    PendingIntent.getActivity(context, 0,
                            contentIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            builder.setContentIntent(pendingIntent);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Because the id is constant, a newer daily notification replaces an older one that is
            // still showing.
            int notifyId = 1;
            notificationManager.notify(notifyId, builder.build());

        }
    }
}
