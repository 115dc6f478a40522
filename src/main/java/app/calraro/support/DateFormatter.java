/*
 * Turns Joda DateTime values into numeric strings, either with fixed patterns or with a localized
 * pattern from resources, and reports the default time-zone ID. Each formatter returns an empty
 * string for null input or any exception, so the formatters never return null.
 */
package app.calraro.support;

import android.content.Context;

import java.util.TimeZone;

import jp.co.syvovan.calraro.R;

import org.joda.time.DateTime;

public abstract class DateFormatter {

    /**
     * format "1/01 14:00"
     */
    public static String formatMonthDayTime(DateTime date) {
        if (date == null) {
            return "";
        }
        try {
            int month = date.getMonthOfYear();
            int day = date.getDayOfMonth();
            int hour = date.getHourOfDay();
            int minute = date.getMinuteOfHour();
            // %01d adds no padding, so month and hour keep one or two digits while day and minute
            // stay padded: 1 March at 9:05 gives "3/01 9:05".
            return String.format("%01d/%02d %01d:%02d", month, day, hour, minute);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * format "2018/01/01"
     */
    public static String formatDate(DateTime date) {
        if (date == null) {
            return "";
        }
        try {
            int year = date.getYear();
            int month = date.getMonthOfYear();
            int day = date.getDayOfMonth();
            return String.format("%d/%02d/%02d", year, month, day);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * format "2018/01/01 14:00"
     */
    public static String formatDateTime(DateTime date) {
        if (date == null) {
            return "";
        }
        try {
            int year = date.getYear();
            int month = date.getMonthOfYear();
            int day = date.getDayOfMonth();
            int hour = date.getHourOfDay();
            int minute = date.getMinuteOfHour();
            // Unlike formatMonthDayTime, the hour is zero-padded here, so 9:05 prints as "09:05".
            return String.format("%d/%02d/%02d %02d:%02d", year, month, day, hour, minute);
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * formats month, day, hour and minute with the localized format string
     */
    public static String formatLocalizedMonthDayTime(Context context, DateTime date) {
        if (date == null) {
            return "";
        }
        try {
            int month = date.getMonthOfYear();
            int day = date.getDayOfMonth();
            int hour = date.getHourOfDay();
            int minute = date.getMinuteOfHour();
            // The values are passed in month, day, hour, minute order, so the resource pattern
            // must follow that order or use explicit indexes; a format error is caught and gives
            // an empty string.
            String format = context.getString(R.string.format_monthly_daily_hourly);
            return String.format(format, month, day, hour, minute);
        } catch (Exception e) {
            return "";
        }
    }

    public static String currentTimeZoneId() {
        // This is the default zone, not the zone of any DateTime passed to the formatters.
        return TimeZone.getDefault().getID();
    }

}
