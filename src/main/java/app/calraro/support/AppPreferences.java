/*
 * Stores small pieces of app state in the default SharedPreferences through static getter and
 * setter pairs that share fixed string keys, so a value reads back only under the exact key its
 * setter wrote. Dates are kept as epoch milliseconds, with 0 meaning none. Id, entry and word
 * lists are kept as JSON array strings that each add or remove method rebuilds by reading the
 * whole list, changing it in memory and writing it back. The browse position is saved and read as
 * a group of five keys and returned as a BrowseState.
 */
package app.calraro.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Date;

import org.joda.time.DateTime;
import org.json.JSONArray;

/**
 * Every member is static, so the class is used without instances, and abstract keeps it from being
 * instantiated directly.
 */
public abstract class AppPreferences {

	public static void setAppVersion(Context context, String appVersion) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// commit() writes synchronously on the calling thread and returns whether it succeeded;
		// that result is ignored here, as in the other commit-based setters.
		prefs.edit().putString("app_version", appVersion).commit();
	}

	public static void setTransitionCode(Context context, String transitionCode) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		prefs.edit().putString("transition_code", transitionCode).commit();
	}

	public static String getTransitionCode(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Returns the empty string, not null, when nothing is stored, unlike getOldUserId and
		// getApiErrorCode, which return null.
		return prefs.getString("transition_code", "");
	}

	public static void setOldUserId(Context context, String oldUserId) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		prefs.edit().putString("old_user_id", oldUserId).commit();
	}

	public static String getOldUserId(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getString("old_user_id", null);
	}

	public static void setApiErrorCode(Context context, String errorCode) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		prefs.edit().putString("api_error_code", errorCode).commit();
	}

	public static String getApiErrorCode(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getString("api_error_code", null);
	}

	public static void setNewUserDate(Context context, long newUserDate) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		prefs.edit().putLong("new_user_date", newUserDate).commit();
	}

	public static long getNewUserDate(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// 0 is returned when nothing was stored; the unit of the long is whatever the caller
		// passed to setNewUserDate.
		return prefs.getLong("new_user_date", 0);
	}

	public static void setTutorialDialogFlag(boolean flag, Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		prefs.edit().putBoolean("tutorial_dialog_flag", flag).commit();
	}

	public static boolean getTutorialDialogFlag(Context context) {
		// Any NullPointerException raised while obtaining or reading the preferences makes the
		// flag read as false, the same as when it was never set.
		try {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			return prefs.getBoolean("tutorial_dialog_flag", false);
		} catch (NullPointerException e) {
			return false;
		}
	}

	public static void setVerticalReadingMode(Context context, boolean flag) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("vertical_reading_mode", flag);
		// apply() updates the in-memory preferences at once, so a following getVerticalReadingMode
		// sees the new value, while the disk write happens in the background.
		editor.apply();
	}

	public static boolean getVerticalReadingMode(Context context, boolean defalutVertical) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// The caller supplies the default, so the result is the caller's choice until
		// setVerticalReadingMode has run once.
		return prefs.getBoolean("vertical_reading_mode", defalutVertical);
	}

	public static void setFavoriteSort(Context context, int favoriteSort) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("favorite_sort", favoriteSort);
		editor.apply();
	}

	public static int getFavoriteSort(Context context, int defaultFavoriteSort) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getInt("favorite_sort", defaultFavoriteSort);
	}

	public static void setBrowseCount(Context context, int browseCount) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// The count is stored exactly as given; nothing is incremented here, so callers read it
		// with getBrowseCount, add to it, and write it back.
		prefs.edit().putInt("browse_count", browseCount).commit();
	}

	public static int getBrowseCount(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getInt("browse_count", 0);
	}

	public static void setBonus50Used(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Only true is ever written for this key, and this class has no method that sets it back
		// to false.
		prefs.edit().putBoolean("use_bonus_50", true).commit();
	}

	public static boolean isBonus50Used(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("use_bonus_50", false);
	}

	public static void setWorkCounted(Context context, int workId) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Each id gets its own boolean key made by appending the decimal id, e.g. workId 42 gives
		// "total_work_count42"; these keys build up one per id and this class never removes them.
		prefs.edit().putBoolean(String.format("total_work_count%d", workId), true).commit();
	}

	public static boolean isWorkCounted(Context context, int workId) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean(String.format("total_work_count%d", workId), false);
	}

	public static void setStoryCounted(Context context, int storyId) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Same per-id key scheme as setWorkCounted under a different prefix, so a story and a work
		// with the same id keep separate flags.
		prefs.edit().putBoolean(String.format("total_story_count%d", storyId), true).commit();
	}

	public static boolean isStoryCounted(Context context, int storyId) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean(String.format("total_story_count%d", storyId), false);
	}

	public static void setSoutenCounted(Context context, int workId) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Same per-id scheme again under its own prefix, so this flag for a workId is independent
		// of the one set by setWorkCounted.
		prefs.edit().putBoolean(String.format("total_souten_count%d", workId), true).commit();
	}

	public static boolean isSoutenCounted(Context context, int workId) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean(String.format("total_souten_count%d", workId), false);
	}

	public static void setReviewReminderCount(Context context, int reviewReminderCount) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		prefs.edit().putInt("review_reminder_count", reviewReminderCount).commit();
	}

	public static int getReviewReminderCount(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getInt("review_reminder_count", 0);
	}

	public static void setReviewReminderDate(Context context, Date date) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// 0 is the stored marker for a null date, which getReviewReminderDate turns back into
		// null; a Date at exactly the epoch is also stored as 0 and so reads back as null.
		long value = 0;
		if (date != null) {
			value = date.getTime();
		}
		prefs.edit().putLong("review_reminder_date", value).commit();
	}

	public static Date getReviewReminderDate(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		long value = prefs.getLong("review_reminder_date", 0);
		return value == 0 ? null : new Date(value);
	}

	public static void setReviewDialogFlag(Context context, boolean flag) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		prefs.edit().putBoolean("review_dialog_flag", flag).commit();
	}

	public static boolean isReviewDialogShown(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("review_dialog_flag", false);
	}

	public static void setMinigameMovieResult(Context context, boolean isAdded) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		prefs.edit().putBoolean("minigame_movie_result", isAdded).commit();
	}

	public static void setMinigameMovieViewDate(Context context, Date date) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Same 0-for-null encoding as setReviewReminderDate.
		long value = 0;
		if (date != null) {
			value = date.getTime();
		}
		prefs.edit().putLong("minigame_movie_view", value).commit();
	}

	public static Date getMinigameMovieViewDate(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		long value = prefs.getLong("minigame_movie_view", 0);
		return value == 0 ? null : new Date(value);
	}

	public static void setLatestNoticeLifeStoryCallApiDate(Context context, Date date) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Same 0-for-null encoding as setReviewReminderDate, read back by
		// getLatestNoticeLifeStoryCallApiDate.
		long value = 0;
		if (date != null) {
			value = date.getTime();
		}
		prefs.edit().putLong("latest_notice_life_story_call_api_date", value).commit();
	}

	public static Date getLatestNoticeLifeStoryCallApiDate(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		long value = prefs.getLong("latest_notice_life_story_call_api_date", 0);
		return value == 0 ? null : new Date(value);
	}

	public static void setPushWorkDate(Context context, int reminderDate) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// In this class the value is read only by isPushWorkDateStale, which compares it with
		// today as a yyyyMMdd integer, so callers pass a value in that form.
		prefs.edit().putInt("push_work_date", reminderDate).commit();
	}

	public static void setComicMaioViewFlag(Context context, boolean flag) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		prefs.edit().putBoolean("comic_maio_view_flag", flag).commit();
	}

	public static void setTimelineDialogFlag(boolean flag, Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		prefs.edit().putBoolean("timeline_dialog_flag", flag).commit();
	}

	public static boolean isTimelineDialogShown(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("timeline_dialog_flag", false);
	}

	public static void setRr2Finished(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Only true is written, marking the step done; this class never clears it.
		prefs.edit().putBoolean("finish_rr_2", true).commit();
	}

	public static boolean isRr2Finished(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("finish_rr_2", false);
	}

	public static void setRr7Finished(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		prefs.edit().putBoolean("finish_rr_7", true).commit();
	}

	public static boolean isRr7Finished(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("finish_rr_7", false);
	}

	public static void addPushReceiveId(Context context, int id)
	{
		JSONArray jsonArray = new JSONArray();
		ArrayList<Integer> ids = new ArrayList<>();
		// getPushReceiveIds builds a new list on each call, so appending to it changes nothing
		// stored until the write below.
		ids = getPushReceiveIds(context);
		// No duplicate check is made, so adding an id that is already present stores it twice.
		ids.add(id);
		// Ids are written as JSON numbers, e.g. adding 7 to a list holding 3 stores [3,7], which
		// getPushReceiveIds reads back with getInt.
		for(int i = 0; i < ids.size(); i++) jsonArray.put(ids.get(i));
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("push_recieve_id", jsonArray.toString());
		editor.apply();
	}

	public static void clearPushReceiveIds(Context context)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		// An empty string, not an empty JSON array, is the cleared state; every list getter here
		// checks for "" before parsing and returns an empty list for it.
		editor.putString("push_recieve_id","");
		editor.apply();
	}

	public static ArrayList getPushReceiveIds(Context context)
	{
		ArrayList<Integer> ids = new ArrayList<>();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String str = prefs.getString("push_recieve_id","");
		// A parse error stops the loop and is only printed, so the ids read before the bad element
		// are returned and the rest are missing from the result.
		if(!str.equals("")) {
			try {
				JSONArray jsonArray = new JSONArray(str);
				for (int i = 0; i < jsonArray.length(); i++) {
					ids.add(jsonArray.getInt(i));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ids;
	}

	public static void addPushWorkItem(Context context, PushWorkEntry item)
	{
		JSONArray jsonArray = new JSONArray();
		ArrayList<PushWorkEntry> items = new ArrayList<>();
		items = getPushWorkItems(context);
		items.add(item);
		com.google.gson.Gson converter = new com.google.gson.Gson();
		// Each entry is turned into a JSON string by Gson and stored as a string element, so the
		// saved value is an array of strings that each hold an object, e.g. ["{...}","{...}"], not
		// an array of objects.
		for(int i = 0; i < items.size(); i++) jsonArray.put(converter.toJson(items.get(i)));
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("push_work_items", jsonArray.toString());
		editor.apply();
	}

	public static void clearPushWorkItems(Context context)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("push_work_items","");
		editor.apply();
	}

	public static ArrayList getPushWorkItems(Context context)
	{
		ArrayList<PushWorkEntry> items = new ArrayList<>();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String str = prefs.getString("push_work_items","");
		if(!str.equals("")) {
			com.google.gson.Gson converter = new com.google.gson.Gson();
			try {
				JSONArray jsonArray = new JSONArray(str);
				for (int i = 0; i < jsonArray.length(); i++) {
					// The cast to String matches how addPushWorkItem stores elements; an element
					// of any other kind throws ClassCastException, which the catch turns into a
					// partial result.
					items.add(converter.fromJson((String) jsonArray.get(i), PushWorkEntry.class));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return items;
	}

	public static void addPushWorkId(Context context, int id)
	{
		JSONArray jsonArray = new JSONArray();
		ArrayList<Integer> ids = new ArrayList<>();
		ids = getPushWorkIds(context);
		// No duplicate check is made: adding an id already present stores it twice, and
		// removePushWorkId later drops every copy at once.
		ids.add(id);
		for(int i = 0; i < ids.size(); i++) jsonArray.put(ids.get(i));
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("push_work_ids", jsonArray.toString());
		editor.apply();
	}

	public static void removePushWorkId(Context context, int id)
	{
		JSONArray jsonArray = new JSONArray();
		ArrayList<Integer> ids = new ArrayList<>();
		ids = getPushWorkIds(context);
		for(int i = 0; i < ids.size(); i++)
		{
			// ids.get(i) is unboxed, so ids compare by value; every element equal to id is
			// skipped, and an id that is absent leaves the list the same, though it is still
			// rewritten.
			if(id != ids.get(i)) jsonArray.put(ids.get(i));
		}
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("push_work_ids", jsonArray.toString());
		editor.apply();
	}

	public static ArrayList getPushWorkIds(Context context)
	{
		ArrayList<Integer> ids = new ArrayList<>();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String str = prefs.getString("push_work_ids","");
		if(!str.equals("")) {
			try {
				JSONArray jsonArray = new JSONArray(str);
				for (int i = 0; i < jsonArray.length(); i++) {
					ids.add(jsonArray.getInt(i));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ids;
	}

	public static void setPushSelectWorkId(Context context, int id)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		prefs.edit().putInt("push_select_work_id", id).commit();
	}

	public static int getPushSelectWorkId(Context context)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getInt("push_select_work_id", 0);
	}

	public static Boolean isPushWorkDateStale(Context context)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		int reminderDate = prefs.getInt("push_work_date", 0);
		// A date that was never written (0) counts as stale, so the first check before any
		// setPushWorkDate returns true.
		if(reminderDate == 0) return true;
		DateTime date = new DateTime();
		// Today's date in Joda's default time zone, formatted yyyyMMdd and parsed into an
		// eight-digit int to match what setPushWorkDate stores.
		int value = Integer.parseInt(date.toString("yyyyMMdd"));
		// Any difference, earlier or later, counts as stale; only an exact match with today
		// returns false.
		if(reminderDate != value) return true;
		else return false;
	}

	public static void clearPushLookaheadWorkItems(Context context)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("push_lookahead_work_items","");
		editor.apply();
	}

	public static void addPushLookaheadWorkItem(Context context, AlarmEntry item)
	{
		JSONArray jsonArray = new JSONArray();
		ArrayList<AlarmEntry> items = new ArrayList<>();
		items = getPushLookaheadWorkItems(context);
		items.add(item);
		com.google.gson.Gson converter = new com.google.gson.Gson();
		// Same string-per-element Gson encoding as addPushWorkItem, here for AlarmEntry objects.
		for(int i = 0; i < items.size(); i++) jsonArray.put(converter.toJson(items.get(i)));
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("push_lookahead_work_items", jsonArray.toString());
		editor.apply();
	}

	public static void removePushLookaheadWorkItem(Context context, int id)
	{
		JSONArray jsonArray = new JSONArray();
		ArrayList<AlarmEntry> items = new ArrayList<>();
		items = getPushLookaheadWorkItems(context);
		com.google.gson.Gson converter = new com.google.gson.Gson();
		for(int i = 0; i < items.size(); i++)
		{
			AlarmEntry item = items.get(i);
			// Items match on their workId field; every entry with that workId is dropped, and the
			// others are serialized again in their original order.
			if(id != item.workId) jsonArray.put(converter.toJson(items.get(i)));
		}
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("push_lookahead_work_items", jsonArray.toString());
		editor.apply();
	}

	public static ArrayList getPushLookaheadWorkItems(Context context)
	{
		ArrayList<AlarmEntry> items = new ArrayList<>();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String str = prefs.getString("push_lookahead_work_items","");
		if(!str.equals("")) {
			com.google.gson.Gson converter = new com.google.gson.Gson();
			try {
				JSONArray jsonArray = new JSONArray(str);
				for (int i = 0; i < jsonArray.length(); i++) {
					// Each string element is parsed back into an AlarmEntry; a bad element ends
					// the loop with the entries read so far.
					items.add(converter.fromJson((String) jsonArray.get(i), AlarmEntry.class));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return items;
	}


	public static boolean getRecommendFirstDialog(Context context)
	{

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("recommend_first_dialog", false);
	}

	public static void setRecommendFirstDialog(boolean flag, Context context)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		prefs.edit().putBoolean("recommend_first_dialog", flag).commit();
	}


	/**
	 * Read-only snapshot of the saved browse position; the constructor is package-private, and in
	 * this class only getBrowseState builds one, from the stored keys.
	 */
	public static class BrowseState{


		private int workId;
		private int storyId;
		private int browseStoryId;
		private boolean endFlag;
		private int type;

		BrowseState(int workId, int storyId, int browseStoryId, boolean endFlag, int type)
		{
			this.workId = workId;
			this.storyId = storyId;
			this.browseStoryId = browseStoryId;
			this.endFlag = endFlag;
			this.type = type;
		}

		public int getBrowseStoryId() {
			return browseStoryId;
		}

		public int getType() {
			return type;
		}

		public boolean isEndFlag() {
			return endFlag;
		}

		public int getStoryId() {
			return storyId;
		}

		public int getWorkId() {
			return workId;
		}
	}

	public static void saveBrowseState(Context context, int workId, int storyId, Integer browseStoryId, boolean endFlag, int type)
	{
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt("browse_work_id", workId);
		edit.putInt("browse_story_id", storyId);
		// A null browseStoryId is stored as -1, the same value clearBrowseState writes and
		// getBrowseState uses when the key is absent.
		edit.putInt("browse_browsestory_id", browseStoryId == null ? -1 : browseStoryId);
		edit.putBoolean("browse_end_flag", endFlag);
		edit.putInt("browse_Type",type);
		// All five keys go through one editor and a single commit(), so they are written together
		// and synchronously.
		edit.commit();
	}

	public static void clearBrowseState(Context context)
	{
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = pref.edit();
		// Setting workId and storyId to -1 is what makes getBrowseState return null afterwards.
		edit.putInt("browse_work_id", -1);
		edit.putInt("browse_story_id", -1);
		edit.putInt("browse_browsestory_id", -1);
		edit.putBoolean("browse_end_flag", false);
		edit.putInt("browse_Type",-1);
		edit.commit();
	}

	public static BrowseState getBrowseState(Context context)
	{
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		int workId = pref.getInt("browse_work_id", -1);
		int storyId = pref.getInt("browse_story_id", -1);
		int browsestoryId = pref.getInt("browse_browsestory_id",-1);
		boolean endFlag = pref.getBoolean("browse_end_flag",false);
		// type falls back to 4 when the key was never written; after clearBrowseState it reads -1
		// instead.
		int type = pref.getInt("browse_Type",4);
		// A state is returned only when both workId and storyId are set; browseStoryId may still
		// be -1, meaning none was saved.
		if (workId != -1 && storyId != -1) {
			return new BrowseState(workId, storyId,browsestoryId,endFlag,type);
		}
		return null;
	}
	public static ArrayList getSearchHistoryWords(Context context) {
		ArrayList<String> words = new ArrayList<>();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Words come back oldest first, since updateSearchHistory appends each new word at the
		// end.
		String str = prefs.getString("search_history_words","");
		if(!str.equals("")) {
			try {
				JSONArray jsonArray = new JSONArray(str);
				for(int i = 0; i < jsonArray.length(); i++) {
					words.add(jsonArray.getString(i));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return words;
	}
	// 追加時は古い重複を取り除き、最大5件まで保持する。削除時は指定位置の語を取り除く。
	public static void updateSearchHistory(Context context, String word, boolean isAdd, int position) {
		JSONArray jsonArray = new JSONArray();
		ArrayList<String> words = new ArrayList<>();
		words = getSearchHistoryWords(context);
		if (isAdd) {
			words.add(word);
			// With at most five words after the append, an earlier copy of the new word is
			// removed, e.g. [a,b,c] plus b becomes [a,c,b], which moves the word to the newest
			// position without growing the list.
			if (words.size() > 0 && words.size() < 6) {
				for (int i = 0; i < words.size() - 1; i++) {
					if (words.get(i).equals(words.get(words.size() - 1))) {
						words.remove(i);
					}
				}
			} else if (words.size() >= 6) {
				// With six words after the append, n ends at the last earlier copy of the new
				// word, e.g. [a,b,c,d,e] plus c becomes [a,b,d,e,c]; with no copy the oldest word
				// goes, e.g. plus f becomes [b,c,d,e,f].
				int n = -1;
				boolean isOverlap = false;
				for(int i = 0; i < words.size() - 1; i++) {
					if(words.get(i).equals(words.get(words.size() - 1))) {
						n = i;
						isOverlap = true; }
				}
				if(isOverlap) {
					words.remove(n);
				} else {
					words.remove(0);
				}
			}
		}
		else
		{
			// position indexes the list as returned by getSearchHistoryWords, oldest first; an
			// index outside 0..size-1 throws IndexOutOfBoundsException, and word is ignored on
			// this path.
			words.remove(position);
		}
		for(int i = 0; i < words.size(); i++) jsonArray.put(words.get(i));
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("search_history_words",jsonArray.toString());
		editor.apply();
	}
	public static void clearSearchHistory(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		// Same empty-string cleared state as the push lists, so getSearchHistoryWords returns an
		// empty list afterwards.
		editor.putString("search_history_words","");
		editor.apply();
	}
}
