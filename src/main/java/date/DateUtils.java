package date;

import java.util.Calendar;
import java.util.Date;

/**
 * Date arithmetic on the default calendar and time zone.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Returns a new date the given number of calendar days after date (before it when negative).
     * The time of day is kept.
     */
    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }
}
