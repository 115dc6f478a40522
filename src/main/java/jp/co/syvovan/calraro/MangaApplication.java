/*
 * Bootstraps app-wide services and holds the session state for the whole process. onCreate wires
 * the SDKs, the activity lifecycle callbacks and the advertising-ID lookup, while initialize runs
 * login or registration off the main thread and then hands off to checkVersion. Results reach
 * screens only as EventBus posts: InitializeFinishEvent for the first, non-silent check and
 * ActivateFinishEvent for the silent re-checks run from onResumed. The user and offerwall state
 * are written from these callbacks, and initialized becomes true only after a non-silent check
 * whose server result is true, which is what enables the silent re-checks on later resumes.
 */
package jp.co.syvovan.calraro;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import events.ActivateFinishEvent;
import app.event.InitializeFinishEvent;
import event.UpdateUserEvent;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import io.swagger.client.model.CheckVersionResult;
import io.swagger.client.model.User;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import analytics.appsflyer.AppsFlyerLogger;
import app.calraro.support.AppPreferences;
import app.calraro.support.Credentials;
import app.calraro.support.CredentialStore;
import app.calraro.support.DateFormatter;
import app.calraro.support.DeviceUtil;
import util.DeviceIdUtil;
import app.calraro.support.RecommendParamCache;
import app.calraro.support.SystemInfoCache;

import base.BaseApplication;
import exception.ApiException;
import date.DateUtils;

import api.ApiClient;

import jp.co.syvovan.calraro.common.ApiError;
import jp.co.syvovan.calraro.push.DailyLifeBroadcastReceiver;

import purchase.PurchaseManager;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import logging.Logger;

import org.greenrobot.eventbus.EventBus;

public class MangaApplication extends BaseApplication {


  /**
   * Replaced only through setUser with a non-null value, so once set it never goes back to null in
   * this class.
   */
  private User user = null;
  private boolean initialized = false;
  /**
   * Guards initialize against a second concurrent run; onPostExecute clears it whether login
   * succeeded or failed, while initialized is set later and separately by checkVersion.
   */
  private boolean initializing = false;
  private RecommendParamCache appStateHolder;
  boolean offerwallEnabled = false;

  /**
   * Set true on every activity resume; nothing in this class clears it.
   */
  boolean reloadPending=false;

  /**
   * Static, so the value belongs to the process rather than to this instance, even though it is
   * read and written through instance methods.
   */
  private static boolean appStarted = false;

  /**
   * Stays null until AdvertisingIdTask completes, and remains null when the lookup fails.
   */
  private String advertisingId = null;

  private boolean dailyLifeShown = false;
  private boolean ticketShown = false;

  private boolean flagged = false;
  private boolean rankingNewTabRequested = false;

  lifecycle.ActivityLifecycleAdapter activityCallbacks = new lifecycle.ActivityLifecycleAdapter(){
    @Override
    public void onStopped() {
      super.onStopped();
      // Runs each time any activity stops, dropping PurchaseManager's dialogs reference.
      PurchaseManager.getInstance().dialogs = null;
    }

    @Override
    public void onPaused() {
      super.onPaused();

    }
    @Override
    public void onResumed() {
      super.onResumed();
      AppsFlyerLogger.logAppStart(MangaApplication.this);

      // The silent re-check runs only after a non-silent check has succeeded, and its outcome
      // arrives as ActivateFinishEvent. Exceptions thrown while building the request, such as a
      // version name with fewer than three parts, are caught here.
      if(hasInitialized(MangaApplication.this)) {
        try {
          checkVersionAndSync(MangaApplication.this,true);
        }catch(Exception e){
          e.printStackTrace();
        }
      }

      if(getCurrentActivity() != null && getCurrentActivity() instanceof BaseActivity){
        ((BaseActivity)getCurrentActivity()).showPresentsIfNeeded();
      }
      // Flags a pending reload after every activity resume; screens read it through
      // isReloadPending.
      setReloadPending(true);

    }

  };



  /**
   * Fetches the FCM registration token asynchronously; the token is only logged, not stored or
   * sent anywhere by this class.
   */
  private void requestFcmToken(){
    FirebaseMessaging.getInstance().getToken()
            .addOnCompleteListener(new OnCompleteListener<String>() {
              @Override
              public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                  Logger.error("DEBUG", "Fetching FCM registration token failed", task.getException());
                  return;
                }

                // Get new FCM registration token
                String token = task.getResult();

                String msg =  "FCM token=" + token;
                Logger.debug("DEBUG", msg);
              }
            });
  }

  public void setOfferwallEnabled(Boolean enable){
    this.offerwallEnabled = enable;
  }

  public void setAppStarted(boolean started){
    appStarted = started;
  }

  public void setReloadPending(boolean pending){
    this.reloadPending = pending;
  }

  static boolean hasInitialized(MangaApplication app){
    return app.initialized;
  }

  /**
   * Runs the advertising-ID lookup on a background thread because the Play services client call
   * blocks, then stores the result on the main thread in onPostExecute.
   */
  private class AdvertisingIdTask extends AsyncTask<String,String,String>{

    @Override
    protected String doInBackground(String... params) {


      String id = null;
      AdvertisingIdClient.Info idInfo = null;
      try {
        idInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
      } catch (GooglePlayServicesNotAvailableException e) {
        e.printStackTrace();
      } catch (GooglePlayServicesRepairableException e) {
        e.printStackTrace();
      } catch (Exception e) {
        e.printStackTrace();
      }
      // If getAdvertisingIdInfo threw, idInfo is still null, so getId throws, is caught here, and
      // null is returned and stored.
      try {
        id = idInfo.getId();
      }catch(Exception e){
        e.printStackTrace();
      }
      return id;
    }

    @Override
    protected void onPostExecute(String s) {
      setAdvertisingId(MangaApplication.this,s);
    }
  }

  static void setAdvertisingId(MangaApplication app, String id){
    app.advertisingId = id;
  }

  public boolean isAppStarted(){
    return appStarted;
  }

  public RecommendParamCache getAppStateHolder() {
    return appStateHolder;
  }

  public User getCurrentUser(){
    return user;
  }

  /**
   * Rebuilds a PendingIntent that matches the one scheduleDailyLifeNotification registers (same
   * receiver, request code 0 and flags) so AlarmManager can find and cancel that alarm; cancelling
   * the PendingIntent also voids it for any other holder.
   */
  public void cancelDailyLifeAlarm(){
    AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
    Intent intent = new Intent(getApplicationContext(), DailyLifeBroadcastReceiver.class);
    PendingIntent broadcast = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    broadcast.cancel();
    am.cancel(broadcast);

  }

  /**
   * Ignored while a run is in progress or after initialization has finished. The background step
   * calls loginAndLoadUser non-silently; a result of 1 means credentials were rejected or cleared,
   * so it retries once with silent true, and a second 1 becomes an ApiException. Example: the
   * stored token gets HTTP 401, credentials are cleared and 1 is returned, then the retry finds no
   * credentials and registers a new account.
   */
  public void initialize(){

    if(initializing) return;
    if(initialized) return;

    initializing = true;

    AsyncTask<Void,Void,Throwable> task = new AsyncTask<Void,Void,Throwable>(){

      @Override
      protected Throwable doInBackground(Void... voids) {
        try {
          int result = loginOrRegister(MangaApplication.this,false);
          if(result == 1){
            if(loginOrRegister(MangaApplication.this, true) == 1){
              return new ApiException("ログイン");
            }
          }

        }catch(Exception e){
          return e;
        }
        return null;
      }

      @Override
      protected void onPostExecute(Throwable e) {
        super.onPostExecute(e);

        String msg;
        boolean success;
        if(e == null){
          msg = "初期化処理に成功しました。";
          success = true;
        }else{
          Logger.log(e.getMessage());
          msg = getString(R.string.error_network_message);
          success = false;
        }
        // Cleared before the version check, and initialized is still false, so a later initialize
        // call can run again if the check fails.
        setInitializing(MangaApplication.this, false);
        final User user = MangaApplication.this.getCurrentUser();
        if(success && user!= null){
          try {
            // On success, checkVersion posts the final InitializeFinishEvent; a synchronous throw
            // from it falls back to posting code 1 with the network message.
            checkVersionAndSync(MangaApplication.this, false);
          }catch(Exception ex){
            EventBus.getDefault().post(new InitializeFinishEvent(1,msg));
          }
        }else{
          EventBus.getDefault().post(new InitializeFinishEvent(1,msg));
        }
      }
    };
    task.execute();
  }

  @Override
  public void onCreate() {
    super.onCreate();



    //初期化

    PurchaseManager.getInstance().init(getApplicationContext());
    appStateHolder = new RecommendParamCache();



    enableCrashlytics();

    requestFcmToken();

    FacebookSdk.sdkInitialize(this);

    registerActivityLifecycleCallbacks(this.activityCallbacks);

    AppsFlyerConversionListener conversionDataListener = new AppsFlyerConversionListener() {
      @Override
      public void onConversionDataSuccess(Map<String, Object> map) {
      }

      @Override
      public void onConversionDataFail(String s) {
      }

      @Override
      public void onAppOpenAttribution(Map<String, String> map) {
      }

      @Override
      public void onAttributionFailure(String s) {
      }
    };
    String appsFlyersKey = "YOUR_APPSFLYER_DEV_KEY";
    // AppsFlyer needs init with the key and listener before start; every conversion callback is
    // empty, so attribution data goes unused here.
    AppsFlyerLib.getInstance().init(appsFlyersKey, conversionDataListener, this);
    AppsFlyerLib.getInstance().start(this);
    // Runs in the background; advertisingId is null until it completes.
    new AdvertisingIdTask().execute();

  }

  @Override
  public void onTerminate() {
    super.onTerminate();


  }




  /**
   * Sends the app version, user ID, device ID, reading mode, time zone and a non-Japan flag to the
   * version-check endpoint. Silent false reports through InitializeFinishEvent and silent true
   * through ActivateFinishEvent: code 1 on network or HTTP failure, 2 when the server result is
   * false, and 0 on success. Requires getCurrentUser() to be non-null.
   */
  private void checkVersion(final boolean silent){

    int verticalMode = 1; //横読み
    if(AppPreferences.getVerticalReadingMode(this, false)){
      verticalMode = 2; //縦読み
    }

    String appVersion = DeviceUtil.getVersionName(getApplicationContext());
    // Example: "3.12.1" gives major 3, minor 12 and patch 1, and any fourth part is ignored; a
    // name with fewer than three parts throws ArrayIndexOutOfBoundsException before any request is
    // sent.
    String[] list = appVersion.split("\\.");

    ApiClient client = ApiClient.getInstance(getApplicationContext());

    // The last argument is true for any country resource other than "JP".
    client.getSystemsApi().systemsCheckVersionPost(2, Integer.valueOf(list[0],10), Integer.valueOf(list[1],10), Integer.valueOf(list[2],10),
            getCurrentUser().getUserId(),DeviceIdUtil.getWidevineId(),verticalMode,DateFormatter.currentTimeZoneId(),!(getString(R.string.country).equals("JP"))).enqueue(new Callback<CheckVersionResult>(){


      @Override
      public void onFailure(Call<CheckVersionResult> call, Throwable t) {
        if( silent == false ){

          EventBus.getDefault().post(new InitializeFinishEvent(1,MangaApplication.this.getString(R.string.error_network_message)));
        }else{
          EventBus.getDefault().post(new ActivateFinishEvent(1));
        }

      }

      @Override
      public void onResponse(Call<CheckVersionResult> call, Response<CheckVersionResult> response) {
        if(response.isSuccessful() == false){
          if( silent == false ){
            EventBus.getDefault().post(new InitializeFinishEvent(1,MangaApplication.this.getString(R.string.error_network_message)));
          }else{

            EventBus.getDefault().post(new ActivateFinishEvent(1));
          }
          return;
        }

        // A false result stops here, leaving the user, preferences and initialized unchanged.
        boolean requiredSync = response.body().getResult();
        if(!requiredSync){

          if( silent == false ){
            EventBus.getDefault().post(new InitializeFinishEvent(2,""));
          }else{

            EventBus.getDefault().post(new ActivateFinishEvent(2));
          }
          return;
        }

        String versionName = DeviceUtil.getVersionName(MangaApplication.this.getApplicationContext());
        AppPreferences.setAppVersion(MangaApplication.this.getApplicationContext(), versionName);

        // Only the non-silent path sets initialized; silent re-checks never change it.
        if(!silent) {
          setInitialized(MangaApplication.this, true);
          EventBus.getDefault().post(new InitializeFinishEvent(0,""));
        }else{
          EventBus.getDefault().post(new ActivateFinishEvent(0));
        }

        // loginAndLoadUser sets this date at registration; any positive value triggers the
        // retention log on every successful check.
        if(AppPreferences.getNewUserDate(getApplicationContext())>0) {
          AppsFlyerLogger.logRetentionReward(getApplicationContext(), AppPreferences.getNewUserDate(getApplicationContext()));
        }

        // Clears the old user ID and error code that loginAndLoadUser stored after a rejected
        // account, so a later registration does not send them again.
        AppPreferences.setOldUserId(getApplicationContext(), null);
        AppPreferences.setApiErrorCode(getApplicationContext(),null);

        // setUser ignores a null user, so a response without one keeps the current user.
        setUser(response.body().getUser());

        setOfferwallEnabled(response.body().getOfferwallEnabled());

      }
    });
  }

  /**
   * Returns 0 once a user is loaded, and 1 when credentials were cleared or the server returned
   * -4000. Other API failures throw. Stored credentials set the auth token; without them a new
   * account is registered and saved. If registration did not yield a user, the user is fetched by
   * ID. Every call uses execute(), so this must run off the main thread, as it does from
   * initialize.
   */
  private int loginAndLoadUser(final boolean silent) throws ApiException, IOException{
    User user = null;
    Context context = getApplicationContext();

      ApiClient client = ApiClient.getInstance(context);
      String token = null;
      Credentials credentials = CredentialStore.getInstance(context).load();
      if (credentials != null && credentials.getToken() != null && credentials.getUserId() != null) {
        token = credentials.getToken();
        client.setAuthToken(token);
      } else {

        String oldUserId = AppPreferences.getOldUserId(getApplicationContext());
        String apiErrorCode = AppPreferences.getApiErrorCode(getApplicationContext());

        Response<User> response = client.getAccountApi().registerPost(2, silent, apiErrorCode, oldUserId,DeviceIdUtil.getWidevineId()).execute();
        if (response.isSuccessful()) {

          // The session token comes from the X-API-Token response header, not from the body.
          token = response.headers().get("X-API-Token");
          client.setAuthToken(token);

          user = response.body();

          credentials = CredentialStore.getInstance(context).save(user.getUserId(), token);

          AppPreferences.setTransitionCode(getApplicationContext(),"");

          // Example: registering on day D stores the time of D plus five days in milliseconds.
          final Date newUserDate = DateUtils.addDays(Calendar.getInstance().getTime(),5);
          AppPreferences.setNewUserDate(getApplicationContext(),newUserDate.getTime());

        } else {

          ApiError error = ApiError.parseApiError(response.errorBody());
          String msg = null;
          // Code -4000 posts InitializeFinishEvent code 3 with the server message and returns 1,
          // and initialize then retries once silently.
          if (error != null && error.code == -4000) {
            msg = error.message;
            EventBus.getDefault().post(new InitializeFinishEvent(3, msg));
            return 1;
          } else {
            throw new ApiException("ユーザーの作成");
          }
        }
      }
      if (user == null) {
        Response<User> response = client.getUsersApi().usersUserIdGet(credentials.getUserId()).execute();
        if (response.isSuccessful()) {
          user = response.body();
        } else {
          ApiError error = ApiError.parseApiError(response.errorBody());
          // Codes -1001 and -1002 and HTTP 401 clear the stored credentials, so the next call
          // registers instead. Only for the non-401 case are the old ID and text like "ErrorCode:
          // -1001" kept, and the next registerPost sends them.
          if((error != null && (error.code == -1001 || error.code == -1002)) || response.code() == 401){

            if(response.code() != 401){
              AppPreferences.setOldUserId(getApplicationContext(), credentials.getUserId());
              AppPreferences.setApiErrorCode(getApplicationContext(),String.format("ErrorCode: %d", error.code));
            }

            CredentialStore.getInstance(context).clear();
            return 1;
          }
          String msg = null;
          if (error != null && error.code == -4000) {
            msg = error.message;
            EventBus.getDefault().post(new InitializeFinishEvent(3, msg));
            return 1;
          } else {
            throw new ApiException("ユーザー情報の取得");
          }
        }
      }
      // Saves the credentials again under the loaded user's ID with the token unchanged.
      CredentialStore.getInstance(context).save(user.getUserId(), credentials.getToken());

    SystemInfoCache.getInstance().load(context);
    setUser(user);

    // A successful login clears the values kept from an earlier rejected account.
    AppPreferences.setOldUserId(getApplicationContext(),null);
    AppPreferences.setApiErrorCode(getApplicationContext(),null);
    return 0;
  }

  /**
   * Static wrapper used from the anonymous AsyncTask in initialize.
   */
  static int loginOrRegister(MangaApplication app, boolean silent) throws ApiException, IOException {
    return app.loginAndLoadUser(silent);
  }

  static void checkVersionAndSync(MangaApplication app, boolean silent){
    app.checkVersion(silent);
  }
  public boolean isInitializing() { return initializing; }
  public boolean isInitialized() {
    return initialized;
  }

  static void setInitializing(MangaApplication app, boolean initializing){
    app.initializing = initializing;
  }
  static void setInitialized(MangaApplication app, boolean initialized){
    app.initialized = initialized;
  }

  public boolean isDailyLifeShown() {
    return dailyLifeShown;
  }

  public boolean isTicketShown() {
    return ticketShown;
  }

  public boolean isFlagged() {
    return flagged;
  }

  public boolean isReloadPending(){
    return reloadPending;
  }

  /**
   * Available only when the server flag is on and the country resource is "JP".
   */
  public boolean isOfferwallAvailable(){
    boolean isJapan = getString(R.string.country).equals("JP");
    return offerwallEnabled && isJapan;
  }

  /**
   * Null is ignored with no event; otherwise UpdateUserEvent carries the new user to subscribers.
   */
  public void setUser(User user){
    if(user!= null){
      this.user = user;
      EventBus.getDefault().post(new UpdateUserEvent(user));
    }
  }

  /**
   * Targets 9:00 local time. At 8:59 the alarm is today at 9:00; at 9:00 or later it is the next
   * day at 9:00, because the hour check uses less-than.
   */
  public void scheduleDailyLifeNotification() {
    // If today's 9 o'clock has already passed, schedule for tomorrow.
    Calendar today = Calendar.getInstance();
    Calendar tomorrow = Calendar.getInstance();
    tomorrow.set(Calendar.YEAR, today.get(Calendar.YEAR));
    tomorrow.set(Calendar.MONTH, today.get(Calendar.MONTH));
    tomorrow.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH));
    tomorrow.set(Calendar.MINUTE, 0);
    tomorrow.set(Calendar.SECOND, 0);
    tomorrow.set(Calendar.MILLISECOND, 0);

    if (today.get(Calendar.HOUR_OF_DAY) < 9) {
      tomorrow.set(Calendar.HOUR_OF_DAY, 9);
    } else {
      // Adding a day rolls the month and year over, e.g. Jan 31 becomes Feb 1.
      tomorrow.add(Calendar.DAY_OF_MONTH, 1);
      tomorrow.set(Calendar.HOUR_OF_DAY, 9);
    }


    Intent intent = new Intent(getApplicationContext(), DailyLifeBroadcastReceiver.class);
    PendingIntent pendingIntent =
            PendingIntent.getBroadcast(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    AlarmManager alarmManager = (AlarmManager)getApplicationContext().getSystemService(Context.ALARM_SERVICE);

    // One-shot RTC_WAKEUP alarm; setting it again with the matching PendingIntent replaces the
    // earlier one, and since API 19 the system may defer delivery.
    alarmManager.set(AlarmManager.RTC_WAKEUP,
            tomorrow.getTimeInMillis(),
            pendingIntent);
  }

  public void setDailyLifeShown(boolean dailyLifeShown) {
    this.dailyLifeShown = dailyLifeShown;
  }

  public void setTicketShown(boolean ticketShown) {
    this.ticketShown = ticketShown;
  }

  public void setFlagged(boolean flagged) {
    this.flagged = flagged;
  }

  /** Set to make the ranking screen open its new-works tab on its next resume. */
  public boolean isRankingNewTabRequested() {
    return rankingNewTabRequested;
  }

  public void setRankingNewTabRequested(boolean requested) {
    this.rankingNewTabRequested = requested;
  }

  /**
   * Enables Crashlytics collection unconditionally at startup.
   */
  private void enableCrashlytics(){
    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
  }
}
