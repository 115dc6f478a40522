package jp.co.syvovan.calraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import app.dialog.PurchaseOptionsDialog;
import io.swagger.client.model.BrowseStoryResult;
import jp.co.syvovan.calraro.viewer.ComicViewerActivity;

/** The purchase options a user without tickets gets for a look-ahead story, and its video that unlocks it. */
@RunWith(RobolectricTestRunner.class)
public class DialogsJourneyTest extends Journey {

    /** The shipped data set, but a new user starts without free tickets. */
    @Override
    protected Path data() throws IOException {
        Path dir = Files.createTempDirectory("dialogs-data");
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

    private static void tapText(View root, String text) throws InterruptedException {
        View view = viewWithText(root, text);
        assertNotNull("no text " + text + " in " + texts(root), view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        tap(view);
    }

    @Test
    public void theLookAheadVideoOfThePurchaseOptionsOpensTheStory() throws Exception {
        MainActivity main = home();
        while (shadowOf(main).getNextStartedActivity() != null) { } // the first start's tutorial is left unopened
        tapText(main.getWindow().getDecorView(), "Red Knight");
        assertTrue(waitFor(() -> currentScreen(main) != null && currentScreen(main).getView() != null
                && viewWithText(currentScreen(main).getView(), "The Gate") != null));
        tapText(currentScreen(main).getView(), "The Gate");
        PurchaseOptionsDialog options = shownDialog(main, PurchaseOptionsDialog.class);
        assertNotNull("purchase options", options);

        tapText(options.getDialog().getWindow().getDecorView(), main.getString(R.string.purchase_options_video));
        assertTrue(waitFor(() -> viewWithText(options.getDialog().getWindow().getDecorView(), main.getString(R.string.look_ahead_read)) != null));
        tapText(options.getDialog().getWindow().getDecorView(), main.getString(R.string.look_ahead_read));

        Intent intent = StartDriver.nextStartedActivity(main, 20000);
        assertNotNull("no viewer", intent);
        assertEquals(ComicViewerActivity.class.getName(), intent.getComponent().getClassName());
        BrowseStoryResult browse = intent.getParcelableExtra(ComicViewerActivity.EXTRAS_BROWSE_STORY_RESULT);
        assertEquals(104, (int) browse.getStoryItem().getStoryId());
    }
}
