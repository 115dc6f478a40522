package jp.co.syvovan.calraro;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.ApiServer;

/**
 * The start command (README, "Commands"): starts the stand-in API server from stubs/, points the
 * app's base URL setting at it, launches SplashActivity, runs until MainActivity shows, prints the
 * texts on the screen and saves it as target/screenshots/start.png. Its name keeps it out of the
 * plain test run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "stubs.startapp", qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = StartDriver.startServer(Integer.getInteger(ApiServer.PORT_PROPERTY, 0),
                Paths.get(System.getProperty(ApiServer.DATA_PROPERTY, "stubs/server/data")));
        try {
            System.out.println("Stand-in API server: " + server.getBaseUrl());
            StartDriver.grantNotifications();
            StartDriver.installStore();
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();

            Intent next = StartDriver.nextStartedActivity(splash.get(), 30000);
            assertNotNull("SplashActivity started no activity", next);
            System.out.println("Started: " + next.getComponent().getClassName());
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            View screen = main.getWindow().getDecorView();

            // Home is on screen once its requests are answered; then a moment for the images.
            List<String> texts = new ArrayList<>();
            StartDriver.idleUntil(() -> {
                texts.clear();
                StartDriver.shownTexts(screen, texts);
                return texts.size() > 3;
            }, 20000);
            long until = System.currentTimeMillis() + 3000;
            StartDriver.idleUntil(() -> System.currentTimeMillis() > until, 5000);
            // The notice Snackbar (LENGTH_LONG) covers the bottom navigation: the main looper's
            // clock only moves when told, so it is moved on until the Snackbar has timed out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

            texts.clear();
            StartDriver.shownTexts(screen, texts);
            System.out.println("On screen (" + main.getClass().getSimpleName() + "):");
            for (String text : texts) System.out.println("  " + text);

            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/screenshots/start.png");
            png.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
