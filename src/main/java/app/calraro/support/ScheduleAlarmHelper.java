/*
 * Keeps local alarms in step with the public schedule for the works enabled for push.
 * fetchSchedule cancels the stored advance-announcement alarms, requests the schedule for the
 * enabled work IDs, and on success rebuilds story alarms and advance alarms and then re-evaluates
 * the daily-life notification. Every alarm set here is also recorded in AppPreferences, and the
 * cancel and lookup methods read those records back to find the matching PendingIntents.
 */
package app.calraro.support;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import api.ApiClient;

import io.swagger.client.model.AdvanceAnnouncementWorkItem;
import io.swagger.client.model.PublicScheduleResult;
import io.swagger.client.model.ScheduleWorkItem;
import io.swagger.client.model.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.co.syvovan.calraro.MangaApplication;
import jp.co.syvovan.calraro.push.UpdateLookaheadScheduleBroadcastReceiver;
import jp.co.syvovan.calraro.push.UpdateScheduleBroadcastReceiver;

import logging.Logger;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.strings.AppConstants;

public abstract class ScheduleAlarmHelper {

    public interface ScheduleCallback {

        void onSuccess();

        void onError(ResponseBody errorBody);

        void onFailure(Throwable t);
    }

    public static void fetchSchedule(Context context, String date, ScheduleCallback handler) {
        // Advance alarms are cleared before the request, so after an error or failure none remain
        // until a later fetch succeeds.
        cancelAdvanceAlarms(context);
        // scheduleStoryAlarms reads the same stored IDs again to filter the story items.
        String pushWorkIds = TextUtil.joinIntList(AppPreferences.getPushWorkIds(context));

        Call<PublicScheduleResult> call = ApiClient.getInstance(context).getWorksApi().worksPublicScheduleGet(null, date, pushWorkIds);
        call.enqueue(new Callback<PublicScheduleResult>() {
            @Override
            public void onFailure(Call<PublicScheduleResult> call, Throwable t) {
                handler.onFailure(t);
            }

            @Override
            public void onResponse(Call<PublicScheduleResult> call, Response<PublicScheduleResult> response) {
                if (!response.isSuccessful()) {
                    handler.onError(response.errorBody());
                    return;
                }
                List<ScheduleWorkItem> storyWorkItems = response.body().getScheduleWorkItems();
                List<AdvanceAnnouncementWorkItem> advanceWorkItems = response.body().getAdvanceAnnouncementWorkItems();
                rescheduleScheduleAlarms(context, storyWorkItems);
                // This must run before isNineAmAlarmScheduled below, which reads the advance
                // entries this call stores.
                rescheduleAdvanceAnnouncements(context, advanceWorkItems);

                MangaApplication app = (MangaApplication) context.getApplicationContext();
                if (app != null) {
                    // The daily-life alarm is always cancelled, and it is rescheduled only when no
                    // advance alarm falls at the next 9:00 and the user's daily-life value is
                    // below the tab count.
                    app.cancelDailyLifeAlarm();

                    if (!isNineAmAlarmScheduled(context)) {
                        User user = app.getCurrentUser();
                        if (user != null && user.getDailyLife() < AppConstants.getTabCount()) {
                            app.scheduleDailyLifeNotification();
                        }
                    }
                }

                handler.onSuccess();
            }
        });
    }

    static void rescheduleScheduleAlarms(Context context, List<ScheduleWorkItem> workItems) {
        scheduleStoryAlarms(context, workItems);
    }

    static void rescheduleAdvanceAnnouncements(Context context, List<AdvanceAnnouncementWorkItem> workItems) {
        scheduleAdvanceAnnouncements(context, workItems);
    }

    public static boolean isWorkScheduled(Context context, int workId) {
        ArrayList<Integer> scheduled = AppPreferences.getPushWorkIds(context);
        for (int i = 0; i < scheduled.size(); i++) {
            if (workId == scheduled.get(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The Intent differs from the scheduled one only in its extras, and PendingIntent matching
     * ignores extras, so the stored requestCode finds the scheduled alarm.
     */
    public static void cancelAdvanceAlarms(Context context) {
        List<AlarmEntry> entries = AppPreferences.getPushLookaheadWorkItems(context);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (int i = 0; i < entries.size(); i++) {
            AlarmEntry e = entries.get(i);
            Intent intent = new Intent(context, UpdateLookaheadScheduleBroadcastReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, e.requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            pendingIntent.cancel();
            alarmManager.cancel(pendingIntent);
        }
        // Entries are cleared only after the loop, because the loop needs their request codes.
        AppPreferences.clearPushLookaheadWorkItems(context);
    }

    public static void cancelAdvanceAnnouncement(Context context, int workId) {
        List<AlarmEntry> entries = AppPreferences.getPushLookaheadWorkItems(context);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (int i = 0; i < entries.size(); i++) {
            AlarmEntry entry = entries.get(i);
            // Advance alarms use the work ID as their request code, so this entry's code targets
            // this work's alarm.
            if (entry.workId == workId) {
                Logger.debug("Deleted AdvanceAnnouncements workId=" + workId);
                Intent intent = new Intent(context, UpdateLookaheadScheduleBroadcastReceiver.class);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, entry.requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                pendingIntent.cancel();
                alarmManager.cancel(pendingIntent);
                AppPreferences.removePushLookaheadWorkItem(context, workId);
                break;
            }
        }
    }


    /**
     * Checks whether an advance alarm triggers at exactly the next 9:00:00.000 local time, which
     * is today's before 9 o'clock and tomorrow's from 9 o'clock on. At 8:59 it compares against
     * today at 9:00 and at 10:15 against tomorrow at 9:00, matching stored triggerMillis to the
     * millisecond.
     */
    public static boolean isNineAmAlarmScheduled(Context context) {
        List<AlarmEntry> entries = AppPreferences.getPushLookaheadWorkItems(context);

        boolean isDayAfterTomorrow = false;
        Calendar nineAM = Calendar.getInstance();
        if (nineAM.get(Calendar.HOUR_OF_DAY) >= 9) {
            isDayAfterTomorrow = true;
        }
        nineAM.set(Calendar.HOUR_OF_DAY, 9);
        nineAM.set(Calendar.MINUTE, 0);
        nineAM.set(Calendar.SECOND, 0);
        nineAM.set(Calendar.MILLISECOND, 0);

        if (isDayAfterTomorrow) {
            nineAM.add(Calendar.DAY_OF_MONTH, 1);
        }

        for (AlarmEntry entry : entries) {
            if (nineAM.getTimeInMillis() == entry.triggerMillis) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the stored advance entries with the announcements still in the future. It sets one
     * RTC alarm per item, with the work ID as both the request code and an Intent extra.
     */
    private static void scheduleAdvanceAnnouncements(Context context, List<AdvanceAnnouncementWorkItem> workItems) {
        AppPreferences.clearPushLookaheadWorkItems(context);

        List<Calendar> scheduledDays = new ArrayList<>();

        Calendar now = Calendar.getInstance();
        for (int i = 0; i < workItems.size(); i++) {
            AdvanceAnnouncementWorkItem workItem = workItems.get(i);
            Calendar calendar = workItem.getAdvanceAnnouncementeDateTime().toCalendar(null);
            if (calendar.getTimeInMillis() > now.getTimeInMillis()) {
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");

                // A second announcement for the same work yields a matching PendingIntent, updated
                // by FLAG_UPDATE_CURRENT, so its alarm replaces the first one.
                int requestCode = workItem.getWorkId();

                Intent intent = new Intent(context, UpdateLookaheadScheduleBroadcastReceiver.class);
                intent.putExtra("workId", workItem.getWorkId());
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                alarmManager.set(AlarmManager.RTC, calendar.getTimeInMillis(), pendingIntent);

                AlarmEntry entry = new AlarmEntry();
                entry.workId = workItem.getWorkId();
                entry.workName = workItem.getWorkName();
                // This equals the alarm time set above, which isNineAmAlarmScheduled compares
                // against.
                entry.triggerMillis = workItem.getAdvanceAnnouncementeDateTime().getMillis();
                entry.requestCode = requestCode;
                AppPreferences.addPushLookaheadWorkItem(context, entry);
            }
        }
    }

    /**
     * Stores a push work entry for each enabled item whose story starts on or after the coming
     * local midnight, and collects that day's 11:30 as an update time. It then sets one RTC alarm
     * per collected day, with request code yyyyMMdd, and stores the codes as push receive IDs.
     */
    private static void scheduleStoryAlarms(Context context, List<ScheduleWorkItem> workItems) {
        List<Integer> scheduled = AppPreferences.getPushWorkIds(context);
        AppPreferences.clearPushWorkItems(context);

        // Computes the start of tomorrow: the three set calls keep the date, the time is zeroed,
        // then one day is added, so 23:10 on 31 January gives 1 February 00:00.
        Calendar twentyFourHoursFromNow = Calendar.getInstance();
        twentyFourHoursFromNow.set(Calendar.YEAR, twentyFourHoursFromNow.get(Calendar.YEAR));
        twentyFourHoursFromNow.set(Calendar.MONTH, twentyFourHoursFromNow.get(Calendar.MONTH));
        twentyFourHoursFromNow.set(Calendar.DAY_OF_MONTH, twentyFourHoursFromNow.get(Calendar.DAY_OF_MONTH));
        twentyFourHoursFromNow.set(Calendar.HOUR_OF_DAY, 0);
        twentyFourHoursFromNow.set(Calendar.MINUTE, 0);
        twentyFourHoursFromNow.set(Calendar.SECOND, 0);
        twentyFourHoursFromNow.set(Calendar.MILLISECOND, 0);
        twentyFourHoursFromNow.add(Calendar.DAY_OF_MONTH, 1);

        List<Calendar> scheduledDays = new ArrayList<>();

        // Starts at now, which can't equal an 11:30 slot on or after tomorrow, so the first
        // eligible day is added; after that only a repeat of the last added day is skipped, and a
        // repeat further on reuses its request code, so its alarm replaces the earlier one.
        Calendar previousScheduledDay = Calendar.getInstance();
        for (int i = 0; i < workItems.size(); i++) {
            ScheduleWorkItem workItem = workItems.get(i);
            for (int s = 0; s < scheduled.size(); s++) {
                Integer enabledWorkId = scheduled.get(s);

                if (workItem.getWorkId().equals(enabledWorkId)) {
                    Calendar calendar = workItem.getStoryStartedAt().toCalendar(null);
                    // Stories starting before the coming midnight, including later ones today, get
                    // no entry and no alarm.
                    if (calendar.compareTo(twentyFourHoursFromNow) >= 0) {
                        // PushWorkEntry fields carry the story: amount is the work ID, level the story
                        // ID, label the story title, timestamp the start time.
                        PushWorkEntry pushWorkItem = new PushWorkEntry();
                        pushWorkItem.amount = workItem.getWorkId();
                        pushWorkItem.name = workItem.getWorkName();
                        pushWorkItem.level = workItem.getStoryId();
                        pushWorkItem.label = workItem.getStoryTitle();
                        pushWorkItem.timestamp = workItem.getStoryStartedAt().getMillis();
                        AppPreferences.addPushWorkItem(context, pushWorkItem);

                        // Date fields come from the story's own zone and are placed at 11:30 in
                        // the default zone, so all stories of one day map to the same instant.
                        Calendar updateTime = Calendar.getInstance();
                        updateTime.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                        updateTime.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                        updateTime.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
                        updateTime.set(Calendar.HOUR_OF_DAY, 11);
                        updateTime.set(Calendar.MINUTE, 30);
                        updateTime.set(Calendar.SECOND, 0);
                        updateTime.set(Calendar.MILLISECOND, 0);


                        if (updateTime.compareTo(previousScheduledDay) != 0) {
                            scheduledDays.add(updateTime);
                            previousScheduledDay = updateTime;
                        }
                    }
                }
            }
        }

        AppPreferences.clearPushReceiveIds(context);

        for (int i = 0; i < scheduledDays.size(); i++) {
            Calendar calendar = scheduledDays.get(i);
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
            // The day's yyyyMMdd digits form the request code; eight digits fit in an int, and one
            // code per day means rescheduling a day replaces its alarm through
            // FLAG_UPDATE_CURRENT.
            int requestCode = Integer.parseInt(df.format(calendar.getTime()));
            Intent intent = new Intent(context, UpdateScheduleBroadcastReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.set(AlarmManager.RTC, calendar.getTimeInMillis(), pendingIntent);

            AppPreferences.addPushReceiveId(context, requestCode);
        }
    }
}
