/*
 * Each test launches SplashActivity against a local API server and follows it to MainActivity, or
 * to a dialog when the start is refused. Before each test, StartDriver drops the credential store
 * and event bus singletons. After each test, every launched activity is destroyed, the server is
 * stopped and the base URL property is cleared. Data variants are copies of dataset.json edited in
 * a temp directory. The last test restarts in the same process through StartDriver.newProcess and
 * keeps the stored preferences.
 */
package jp.co.syvovan.calraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.calraro.support.CredentialStore;
import app.calraro.support.Credentials;
import stubs.server.ApiServer;

/**
 * The start: a fresh install reaches MainActivity, a refused version check asks for an update, and
 * stale credentials (API error -1001) and another user's (-1002) are dropped for a new registration. All tests use one port,
 * because AppConstants reads the base URL once per sandbox (a sandbox of its own, see
 * instrumentedPackages).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "stubs.starttest")
public class StartTest {

    /**
     * Shipped data, resolved against the working directory the tests run from.
     */
    private static final Path DATA = Paths.get("stubs/server/data");
    /**
     * Zero means not chosen yet; static, so every test instance of the class reuses the same
     * number.
     */
    private static int port;

    private ApiServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /**
     * The first call opens a ServerSocket on port 0 so the system picks a free port, then closes
     * it and keeps the number. Later calls return the cached port, and synchronized keeps two
     * callers from picking different ones.
     */
    private static synchronized int port() throws IOException {
        if (port == 0) {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
        }
        return port;
    }

    /** CredentialStore and EventBus are process singletons: each test starts from a fresh install's
     *  store and a bus of its own. */
    @Before
    public void freshProcessSingletons() throws Exception {
        StartDriver.clearCredentialStore();
        StartDriver.newEventBus();
    }

    @After
    public void tearDown() {
        // Every activity a test built, splash and main alike, is torn down here because each was
        // added to controllers.
        for (ActivityController<?> controller : controllers) controller.pause().stop().destroy();
        server.stop();
        // Cleared so the next test's startServer sets the property afresh.
        System.clearProperty(AppConfig.API_BASE_URL_PROPERTY);
    }

    /** Launches the splash with the notification permission granted; returns its controller. */
    private ActivityController<SplashActivity> launch(Path data) throws IOException {
        // Always the shared port, whatever the data directory.
        server = StartDriver.startServer(port(), data);
        StartDriver.grantNotifications();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Registered so tearDown destroys it even when an assertion fails first.
        controllers.add(splash);
        return splash;
    }

    private MainActivity toMain(SplashActivity splash) throws InterruptedException {
        // Null after 20 seconds means the splash started nothing, and the assertion reports it.
        Intent next = StartDriver.nextStartedActivity(splash, 20000);
        assertNotNull("MainActivity was not started", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Built from the splash's own intent, so MainActivity gets whatever extras the splash put
        // there.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        controllers.add(main);
        return main.get();
    }

    @Test
    public void freshInstallRegistersAndShowsHome() throws Exception {
        MangaApplication app = (MangaApplication) RuntimeEnvironment.getApplication();
        MainActivity main = toMain(launch(DATA).get());

        // The flag is set by the start the splash ran, and a user id exists once registration
        // succeeded.
        assertTrue(app.isInitialized());
        assertNotNull(app.getCurrentUser().getUserId());

        // Home shows the server's works once its two requests are answered.
        List<String> texts = new ArrayList<>();
        // The list is cleared on every poll, so it holds only what is on screen at that moment.
        assertTrue("Home content", StartDriver.idleUntil(() -> {
            texts.clear();
            StartDriver.shownTexts(main.getWindow().getDecorView(), texts);
            return texts.contains("Red Knight");
        }, 20000));
    }

    @Test
    public void refusedVersionCheckAsksForUpdate() throws Exception {
        Path data = Files.createTempDirectory("refused");
        String json = new String(Files.readAllBytes(DATA.resolve("dataset.json")), StandardCharsets.UTF_8);
        // Raises the minimum major version from 1 to 99, which no build meets. The replace needs
        // the exact spacing in dataset.json; if the file's formatting differs, nothing is replaced
        // and the test fails.
        Files.write(data.resolve("dataset.json"), json.replace("\"minimumVersion\": {\"major\": 1,", "\"minimumVersion\": {\"major\": 99,").getBytes(StandardCharsets.UTF_8));
        SplashActivity splash = launch(data).get();

        String message = splash.getString(R.string.msg_update_to_newest);
        List<String> texts = new ArrayList<>();
        assertTrue("update dialog", StartDriver.idleUntil(() -> {
            texts.clear();
            // The update message lives in a dialog fragment; fragments without a live Dialog have
            // no window to search.
            for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    View decor = ((DialogFragment) f).getDialog().getWindow().getDecorView();
                    StartDriver.shownTexts(decor, texts);
                }
            }
            return texts.contains(message);
        }, 20000));
        // The refused start must stay on the splash: no activity started.
        assertEquals(null, shadowNext(splash));
    }

    private static Intent shadowNext(SplashActivity splash) {
        return org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void staleCredentialsAreClearedAndTheAppRegistersAgain() throws Exception {
        MangaApplication app = (MangaApplication) RuntimeEnvironment.getApplication();
        CredentialStore store = CredentialStore.getInstance(app);
        // Saved before launch, so the splash finds these credentials as a returning user's.
        store.save("100000009999", "stale-token");
        assertEquals("100000009999", store.load().getUserId());

        // Only the stored credentials are checked afterwards, so the MainActivity returned is not
        // kept.
        toMain(launch(DATA).get());

        Credentials credentials = CredentialStore.getInstance(app).load();
        assertNotEquals("100000009999", credentials.getUserId());
        assertNotEquals("stale-token", credentials.getToken());
        // The new credentials are the ones the running user holds.
        assertEquals(app.getCurrentUser().getUserId(), credentials.getUserId());
    }

    @Test
    public void credentialsOfAnotherUserAreClearedAndTheAppRegistersAgain() throws Exception {
        MangaApplication app = (MangaApplication) RuntimeEnvironment.getApplication();
        MainActivity first = toMain(launch(DATA).get());
        // A valid token, from the first start's own registration.
        String token = CredentialStore.getInstance(app).load().getToken();
        // the next start finds the token beside another user's id (API error -1002)
        while (org.robolectric.Shadows.shadowOf(first).getNextStartedActivity() != null) { }
        // Activities are destroyed, the store singleton is dropped and the app is marked
        // uninitialized; preferences stay.
        StartDriver.newProcess(controllers);
        // The valid token is stored under an id that is not its user's.
        CredentialStore.getInstance(app).save("100000009999", token);
        // Built directly instead of through launch, because the server and the base URL property
        // from the first start are still in place.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        controllers.add(splash);

        toMain(splash.get());
        Credentials credentials = CredentialStore.getInstance(app).load();
        assertNotEquals(token, credentials.getToken());
        assertEquals(app.getCurrentUser().getUserId(), credentials.getUserId());
    }
}
