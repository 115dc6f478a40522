package jp.co.syvovan.calraro;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.android.vending.billing.InAppBillingService;

import stubs.server.ApiServer;

/**
 * The start as a person does it, for StartApp and StartTest: the stand-in server is started, the
 * app's base URL setting points at it, the notification permission is granted, and the main looper
 * is driven while MangaApplication's background work runs.
 */
final class StartDriver {

    private StartDriver() {
    }

    /** Starts the stand-in server and points the setting at it (before AppConstants loads). */
    static ApiServer startServer(int port, Path data) throws IOException {
        ApiServer server = ApiServer.start(port, data);
        System.setProperty(AppConfig.API_BASE_URL_PROPERTY, server.getBaseUrl());
        return server;
    }

    static void grantNotifications() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Robolectric creates no content provider of the manifest: Picasso's takes its context there
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    /** Drops CredentialStore's process singleton, so the next start reads the stored credentials anew
     *  (as a new process does). */
    static void clearCredentialStore() throws ReflectiveOperationException {
        dropSingleton(app.calraro.support.CredentialStore.class, "instance");
    }

    /** Drops EventBus's process singleton, so each test posts on a bus of its own, as a new process
     *  does. Robolectric empties the main looper after each test; a delivery to the main thread that
     *  was still waiting there would leave the old bus never delivering to it again. */
    static void newEventBus() throws ReflectiveOperationException {
        dropSingleton(EventBus.class, "defaultInstance");
    }

    /** Sets the type's static field that holds its process singleton to null. */
    private static void dropSingleton(Class<?> type, String field) throws ReflectiveOperationException {
        java.lang.reflect.Field instance = type.getDeclaredField(field);
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** A new process: the activities and the app's state are gone, the preferences stay. */
    static void newProcess(List<ActivityController<?>> controllers) throws ReflectiveOperationException {
        for (ActivityController<?> controller : controllers) controller.pause().stop().destroy();
        controllers.clear();
        clearCredentialStore();
        MangaApplication.setInitialized((MangaApplication) RuntimeEnvironment.getApplication(), false);
    }

    /** Installs the Play Store app with its billing service (the stand-in) as a device has it: a package
     *  whose service answers the bind action, bound to the service's binder. */
    static void installStore() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName service = new ComponentName(InAppBillingService.STORE_PACKAGE, InAppBillingService.class.getName());
        PackageInfo store = new PackageInfo();
        store.packageName = InAppBillingService.STORE_PACKAGE;
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = InAppBillingService.STORE_PACKAGE;
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.installPackage(store);
        packages.addServiceIfNotPresent(service);
        packages.addIntentFilterForService(service, new IntentFilter(InAppBillingService.BIND_ACTION));
        Intent bind = new Intent(InAppBillingService.BIND_ACTION).setPackage(InAppBillingService.STORE_PACKAGE);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, service,
                Robolectric.setupService(InAppBillingService.class).onBind(bind));
    }

    /** Idles the main looper, with short sleeps, until the condition holds or the time is up. */
    static boolean idleUntil(BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(50);
        }
    }

    /** Idles until the activity starts another one; returns its intent, or null on time out. */
    static Intent nextStartedActivity(Activity activity, long timeoutMillis) throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, timeoutMillis);
        return next[0];
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    static void shownTexts(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) shownTexts(group.getChildAt(i), out);
        }
    }
}
