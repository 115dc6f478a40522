/*
 * Sends analytics events through the AppsFlyerLib singleton. Each method builds a map of event
 * values and passes it with an event name to logEvent. logRetentionReward works out a day count
 * from the registration time and logs each of its two events only once, using flags stored in
 * AppPreferences. logViewContent turns a story's flags and its browse method kind into strings,
 * and sends nothing when the kind is null or not mapped.
 */
package analytics.appsflyer;

import logging.Logger;

import android.content.Context;

import app.calraro.support.AppPreferences;

import com.appsflyer.AppsFlyerLib;

import io.swagger.client.model.BrowseStoryResult;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public abstract class AppsFlyerLogger {
    public static void logRetentionReward(Context context, long registrationTime) {
        String eventName;
        // accessTime is the result of DateUtils.addDays with 5 on the current time, read as epoch
        // milliseconds through getTime, so the day count below is taken from that shifted moment.
        long accessTime = date.DateUtils.addDays(
                Calendar.getInstance().getTime(),
                5
        ).getTime();

        // 86400000 is the number of milliseconds in a day, and integer division truncates. For
        // example, a difference of 180000000 ms (about 2.08 days) gives 2, and a difference just
        // short of one day gives 0.
        int days = (int) ((accessTime - registrationTime) / 86400000);
        switch (days) {
            case 2:
                // The flag is checked first and set before the event is sent, so each later call
                // on the same day count returns early and the event is logged once only.
                if (AppPreferences.isRr2Finished(context)) {
                    return;
                }
                AppPreferences.setRr2Finished(context);
                eventName = "af_loginRR2";
                break;
            case 7:
                if (AppPreferences.isRr7Finished(context)) {
                    return;
                }
                AppPreferences.setRr7Finished(context);
                eventName = "af_loginRR7";
                break;
            // Any other day count, including 0 and negative values, logs nothing and sets no flag.
            default:
                return;
        }

        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("af_success", true);
        AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues);
    }

    public static void logAppStart(Context context) {
        String eventName = "af_app_start";
        // This event carries an empty value map.
        AppsFlyerLib.getInstance().logEvent(context, eventName, new HashMap<>());
    }

    public static void logPushStart(Context context, String type) {
        String eventName = "af_push_start";
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("push_type", type);
        AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues);
    }

    public static void logSuccessEvent(Context context, String eventName) {
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("af_success", true);
        AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues);
        // Unlike the other methods, this one also writes the event name to Logger after sending.
        Logger.log(String.format("AppFlyerイベント: %s", eventName));
    }

    public static void logMovieReward(Context context, String type) {
        String eventName = "af_movie_reward";
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("reward_type", type);
        AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues);
    }

    public static void logOfferwallTicket(Context context, Integer ticket) {
        Map<String, Object> offerwallValues = new HashMap<>();
        offerwallValues.put("af_success", true);
        // The ticket count is sent as revenue with a fixed JPY currency. A null ticket is stored
        // as a null value, which HashMap accepts.
        offerwallValues.put("af_revenue", ticket);
        offerwallValues.put("af_currency", "JPY");
        offerwallValues.put("af_content_type", "offerwall_ticket");
        AppsFlyerLib.getInstance().logEvent(context, "af_offerwall", offerwallValues);
    }

    public static void logPurchase(Context context, String product, double price, String currency) {
        String eventName = "af_purchase";

        Map<String, Object> values = new HashMap<>();
        // The price is boxed to a Double, and the currency comes from the caller, unlike the fixed
        // JPY used for offerwall events.
        values.put("af_revenue", price);
        values.put("af_content_type", "ticket");
        values.put("af_content_id", product);
        values.put("af_currency", currency);
        AppsFlyerLib.getInstance().logEvent(context, eventName, values);
    }

    public static void logViewContent(Context context, BrowseStoryResult browseResult) {
        // A null kind returns before the work info or story item is read, so no event is sent.
        if (browseResult.getBrowseMethodKind() == null) {
            return;
        }

        String eventName = "af_view_content";
        String workCode = browseResult.getWorkInfo().getWorkCode();
        Integer storyNumber = browseResult.getStoryItem().getStoryNumber();

        boolean isFree = browseResult.getStoryItem().getIsFree();
        // The checks run in order and the first match wins. For example, a paid ticket story with
        // both lookahead and ticketLimited set becomes "sakiyomi", because lookahead is tested
        // first.
        String contentType;
        if (isFree) {
            contentType = "free";
        } else if (!browseResult.getStoryItem().getIsTicket()) {
            contentType = "normal";
        } else if (browseResult.getStoryItem().getLookahead()) {
            contentType = "sakiyomi";
        } else if (browseResult.getStoryItem().getIsTicketLimited()) {
            contentType = "ticket_only";
        } else {
            contentType = "ikkiyomi";
        }
        String virtualCurrencyName;
        // The Integer kind is unboxed here. Kinds 8 and 9, and any value not listed, hit the
        // default case and return without logging, even though contentType was already worked out.
        switch (browseResult.getBrowseMethodKind()) {
            case 2:
                virtualCurrencyName = "bonus_life";
                break;
            case 1:
                virtualCurrencyName = "daily_life";
                break;
            case 3:
                virtualCurrencyName = "free_ticket";
                break;
            case 4:
                virtualCurrencyName = "pay_ticket";
                break;
            case 5:
                virtualCurrencyName = "free";
                break;
            case 6:
                virtualCurrencyName = "sakiyomi_reward";
                break;
            case 7:
                virtualCurrencyName = "ikkiyomi_reward";
                break;
            case 10:
                virtualCurrencyName = "life_reward";
                break;
            case 11:
                virtualCurrencyName = "gift";
                break;
            default:
                return;
        }

        Map<String, Object> values = new HashMap<>();
        values.put("work_code", workCode);
        values.put("story_number", storyNumber);
        values.put("content_type", contentType);
        values.put("virtual_currency_name", virtualCurrencyName);
        AppsFlyerLib.getInstance().logEvent(context, eventName, values);
    }
}
