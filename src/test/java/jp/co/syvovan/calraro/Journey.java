package jp.co.syvovan.calraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import com.android.vending.billing.InAppBillingService;

import app.dialog.StoryDialogFragment;
import app.ui.ContainerFragment;
import app.ui.WorkDetailFragment3;
import jp.co.syvovan.calraro.viewer.ComicViewerActivity;
import stubs.server.ApiServer;

/**
 * Base of the tests that go through the app as a person does: each test starts the stand-in
 * server with the shipped data set, makes a fresh install and starts from SplashActivity
 * ({@link #home()}), then taps on the real views. AppConstants keeps the first base URL it reads in
 * a sandbox, so every server of the JVM takes one port, kept in a system property.
 */
public abstract class Journey {

    protected static final Path DATA = Paths.get("stubs/server/data");
    private static final String PORT_PROPERTY = "calraro.test.port";

    protected ApiServer server;
    protected final List<ActivityController<?>> controllers = new ArrayList<>();

    private static synchronized int port() throws IOException {
        String kept = System.getProperty(PORT_PROPERTY);
        if (kept != null) return Integer.parseInt(kept);
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty(PORT_PROPERTY, String.valueOf(socket.getLocalPort()));
            return socket.getLocalPort();
        }
    }

    @Before
    public void startServer() throws Exception {
        StartDriver.clearCredentialStore();
        StartDriver.newEventBus();
        server = StartDriver.startServer(port(), data());
        StartDriver.grantNotifications();
        StartDriver.installStore();
    }

    /** The data set folder this class's server serves. */
    protected Path data() throws IOException {
        return DATA;
    }

    /** A copy of the shipped data set in which a new user starts without free tickets. */
    protected static Path dataWithoutFreeTickets() throws IOException {
        Path dir = Files.createTempDirectory("data");
        try (Stream<Path> files = Files.walk(DATA)) {
            for (Path from : (Iterable<Path>) files::iterator) {
                Path to = dir.resolve(DATA.relativize(from).toString());
                if (Files.isDirectory(from)) Files.createDirectories(to);
                else Files.copy(from, to);
            }
        }
        Path json = dir.resolve("dataset.json");
        Files.writeString(json, Files.readString(json).replaceFirst("(\"newUser\"[^}]*\"freeTickets\": )\\d+", "$10"));
        return dir;
    }

    @After
    public void stopServer() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        server.stop();
        System.clearProperty(AppConfig.API_BASE_URL_PROPERTY);
    }

    /** SplashActivity of a fresh install, run until MainActivity is up and Home shows the server's works. */
    protected MainActivity home() throws Exception {
        return home(null);
    }

    /** The same, with the intent's data and extras handed to SplashActivity (a link or a push). */
    protected MainActivity home(Intent launch) throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        controllers.add(splash);
        Intent next = StartDriver.nextStartedActivity(splash.get(), 30000);
        assertNotNull("SplashActivity started no activity", next);
        MainActivity main = started(MainActivity.class, next);
        assertTrue("Home content", waitFor(() -> viewWithText(main.getWindow().getDecorView(), "Red Knight") != null));
        return main;
    }

    /** Sets up the activity that the intent names, as the system does after startActivity. */
    protected <T extends Activity> T started(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** The controller that runs the activity, to move it through its lifecycle as the system does. */
    protected ActivityController<?> controllerOf(Activity activity) {
        return controllers.stream().filter(c -> c.get() == activity).findFirst().get();
    }

    /** The activity that the given one started next, set up; fails when it started none. */
    protected <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        return started(type, nextIntent(from, type));
    }

    /** The intent of the activity that the given one started next, which must be of the given type.
     *  The first start's tutorial, left unopened, is passed over unless it is the one asked for. */
    protected static Intent nextIntent(Activity from, Class<? extends Activity> type) throws InterruptedException {
        Intent intent;
        do {
            intent = StartDriver.nextStartedActivity(from, 20000);
            assertNotNull(from.getClass().getSimpleName() + " started no activity", intent);
        } while (type != TutorialLastActivity.class
                && intent.getComponent().getClassName().equals(TutorialLastActivity.class.getName()));
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The store's purchase screen that the activity opened, run as the system runs it; its answer goes
     *  back to the activity. Returns the screen's intent. */
    protected Intent storeAnswers(Activity from) throws InterruptedException {
        Activity screen = next(from, InAppBillingService.PurchaseScreen.class);
        assertTrue("the store's purchase screen answered", screen.isFinishing());
        shadowOf(from).callOnActivityResult(shadowOf(from).getLastIntentSenderRequest().requestCode,
                shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle(300);
        return screen.getIntent();
    }

    protected static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        return StartDriver.idleUntil(done, 20000);
    }

    /** Idles the main looper for the given time (answers, images, animations). */
    protected static void settle(long millis) throws InterruptedException {
        long until = System.currentTimeMillis() + millis;
        StartDriver.idleUntil(() -> System.currentTimeMillis() > until, millis + 5000);
    }

    /** Taps the view as a person does, then lets the main looper run. */
    protected static void tap(View view) throws InterruptedException {
        assertNotNull("nothing to tap", view);
        assertTrue("not shown: " + view, view.isShown());
        assertTrue("not tappable: " + view, view.performClick());
        settle(300);
    }

    /** Taps the nearest tappable view around the shown text. */
    protected static void tapText(View root, String text) throws InterruptedException {
        View view = viewWithText(root, text);
        assertNotNull("no text " + text + " in " + texts(root), view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        tap(view);
    }

    /** Taps the work on Home (the first start's tutorial left unopened) until its detail lists the story. */
    protected static WorkDetailFragment3 openWork(MainActivity main, String work, String story) throws InterruptedException {
        while (shadowOf(main).getNextStartedActivity() != null) { }
        tapText(main.getWindow().getDecorView(), work);
        assertTrue(work, waitFor(() -> currentScreen(main) instanceof WorkDetailFragment3
                && currentScreen(main).getView() != null && viewWithText(currentScreen(main).getView(), story) != null));
        return (WorkDetailFragment3) currentScreen(main);
    }

    /** Taps the story on its work's page, opened from Home; returns the dialog of the type that it shows. */
    protected static <T extends DialogFragment> T tapStory(MainActivity main, String work, String story, Class<T> dialogType)
            throws InterruptedException {
        tapText(openWork(main, work, story).getView(), story);
        T dialog = shownDialog(main, dialogType);
        assertNotNull(dialogType.getSimpleName() + " of " + story, dialog);
        return dialog;
    }

    /** Reads the story from its story dialog's read button; returns the viewer, set up. */
    protected ComicViewerActivity readStory(MainActivity main, String work, String story) throws InterruptedException {
        tap(((AlertDialog) tapStory(main, work, story, StoryDialogFragment.class).getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        return next(main, ComicViewerActivity.class);
    }

    /** The shown view under root whose text contains the given text, or null. */
    protected static TextView viewWithText(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = viewWithText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts shown under the view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        StartDriver.shownTexts(root, out);
        return out;
    }

    /** The bottom navigation's item at the position (0 Home … 4 My page), to tap. */
    protected static View navigationItem(MainActivity main, int position) {
        return ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(position);
    }

    /** The screen on top of the current tab's own back stack. */
    protected static Fragment currentScreen(MainActivity main) {
        ContainerFragment tab = (ContainerFragment) main.getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
        return tab.getChildFragmentManager().findFragmentById(R.id.content_container);
    }

    /** The dialog fragment of the given type that shows now, or null. */
    protected static <T extends DialogFragment> T shownDialog(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Draws the view to target/screenshots/NAME.png (in a class run with GraphicsMode NATIVE). */
    protected static File screenshot(View view, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/" + name + ".png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
