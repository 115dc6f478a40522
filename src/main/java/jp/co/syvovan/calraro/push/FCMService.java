/*
 * Logs each incoming FCM message's sender, data, raw data and notification at debug level, then
 * logs the data payload and notification body again when they are present; nothing is shown to the
 * user. onNewToken keeps the base behavior and logs only that a refresh happened, not the token
 * itself.
 */
package jp.co.syvovan.calraro.push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import logging.Logger;

public class FCMService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Logger.debug("DEBUG", "From: " + message.getFrom());
        Logger.debug("DEBUG", "FCM data: " + message.getData());
        Logger.debug("DEBUG", "FCM raw data: " + message.getRawData());
        Logger.debug("DEBUG", "FCM notification: " + message.getNotification());

        if (message.getData().size() > 0) {
            Logger.debug("DEBUG", "Message data payload: " + message.getData());
        }

        if (message.getNotification() != null) {
            Logger.debug("DEBUG", "Message Notification Body: " + message.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Logger.log("FIREBASE", "[SERVICE] Token refreshed");
    }
}
