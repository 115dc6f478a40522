/*
 * Serves a copied data set in which a new user has no free tickets. Tapping the look-ahead story
 * then brings up PurchaseOptionsDialog. Its video option reveals a read action, and reading starts
 * the viewer on story 104.
 */
package jp.co.syvovan.calraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Path;

import app.dialog.PurchaseOptionsDialog;
import io.swagger.client.model.BrowseStoryResult;
import jp.co.syvovan.calraro.viewer.ComicViewerActivity;

/** The purchase options a user without tickets gets for a look-ahead story, and its video that unlocks it. */
@RunWith(RobolectricTestRunner.class)
public class DialogsJourneyTest extends Journey {

    /** The shipped data set, but a new user starts without free tickets. */
    @Override
    protected Path data() throws IOException {
        // startServer calls data() before it starts the server. This copy has the data folder's
        // files, with newUser's freeTickets rewritten to 0.
        return dataWithoutFreeTickets();
    }


    @Test
    public void theLookAheadVideoOfThePurchaseOptionsOpensTheStory() throws Exception {
        MainActivity main = home();
        PurchaseOptionsDialog options = tapStory(main, "Red Knight", "The Gate", PurchaseOptionsDialog.class);

        // tapText climbs from the label to its nearest ancestor that has a click listener.
        tapText(options.getDialog().getWindow().getDecorView(), main.getString(R.string.purchase_options_video));
        // The read action appears only after the video option is taken.
        assertTrue(waitFor(() -> viewWithText(options.getDialog().getWindow().getDecorView(), main.getString(R.string.look_ahead_read)) != null));
        tapText(options.getDialog().getWindow().getDecorView(), main.getString(R.string.look_ahead_read));

        // Only the intent is needed for the check, so the viewer is not set up.
        Intent intent = nextIntent(main, ComicViewerActivity.class);
        BrowseStoryResult browse = intent.getParcelableExtra(ComicViewerActivity.EXTRAS_BROWSE_STORY_RESULT);
        assertEquals(104, (int) browse.getStoryItem().getStoryId());
    }
}
