/*
 * Four journeys from Home into the work Red Knight, built on the helpers of Journey. They cover
 * the detail page's story list, a free story read to its end in the viewer, a story paid with a
 * life and a locked extra paid with a ticket. The life and ticket tests read MainActivity's
 * counters before and after, so they rely on the user starting with 2 lives and 1 ticket.
 */
package jp.co.syvovan.calraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.ExtraLockDialog;
import app.dialog.StoryDialogFragment;
import app.story.StoryDetailFragment;
import app.ui.WorkDetailFragment3;
import io.swagger.client.model.ExtraItem;
import jp.co.syvovan.calraro.viewer.ComicViewerActivity;

/**
 * A work tapped on Home: its detail lists its stories; a free story opens the viewer, paged to its
 * last page (next story, cheers); a story read for life asks first and spends one life; a locked
 * extra asks first and opens after OK, for a ticket.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkJourneyTest extends Journey {



    @Test
    public void workOnHomeListsItsStories() throws Exception {
        MainActivity main = home();
        WorkDetailFragment3 detail = openWork(main, "Red Knight", "The Storm");
        // Every listed title must be found in the detail's view; on failure the message lists its
        // texts.
        for (String title : new String[] {"The Desert", "The Oasis", "The Storm", "The Gate"}) {
            assertNotNull(title + " in " + texts(detail.getView()), viewWithText(detail.getView(), title));
        }
    }

    @Test
    public void freeStoryOpensTheViewerUpToItsLastPage() throws Exception {
        MainActivity main = home();
        ComicViewerActivity viewer = readStory(main, "Red Knight", "The Desert");
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        // Waits for the adapter, and for more than two pages, before the pager position means
        // anything.
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 2));
        // pages run right to left: the first page is the last position, the last page position 0
        assertTrue(pager.getCurrentItem() > 0);
        // Steps one page at a time toward position 0 without animation, and settle gives each step
        // time before the next.
        while (pager.getCurrentItem() > 0) {
            pager.setCurrentItem(pager.getCurrentItem() - 1, false);
            settle(300);
        }
        // At position 0 the adapter's fragment is the story's end page rather than a comic page.
        Fragment last = ((ComicViewerActivity.StoryPagerAdapter) pager.getAdapter()).getFragment(pager, pager.getCurrentItem());
        assertTrue(String.valueOf(last), last instanceof StoryDetailFragment);
        // The end page names The Oasis, the story after The Desert in the work's list.
        assertTrue(texts(last.getView()).toString(), waitFor(() -> viewWithText(last.getView(), "The Oasis") != null));
        // The cheer count comes from the data set: 120 for this story.
        assertEquals("120", ((TextView) last.getView().findViewById(R.id.textCheerCount)).getText().toString());
    }

    @Test
    public void storyForLifeAsksThenSpendsOneLife() throws Exception {
        MainActivity main = home();
        TextView life = main.findViewById(R.id.life_text_view);
        // Counter before reading: 2 lives.
        assertEquals("2", life.getText().toString());
        StoryDialogFragment dialog = tapStory(main, "Red Knight", "The Oasis", StoryDialogFragment.class);
        View shown = dialog.getDialog().getWindow().getDecorView();
        assertNotNull(texts(shown).toString(), viewWithText(shown, "The Oasis"));
        // Tapping this button in the story dialog is what opens the viewer and spends the life.
        tap(shown.findViewById(R.id.ll_use_ticket));
        ComicViewerActivity viewer = next(main, ComicViewerActivity.class);
        assertEquals("The Oasis", ((TextView) viewer.findViewById(R.id.toolbar_title)).getText().toString());
        // The counter goes from 2 to 1 on the same MainActivity view read before.
        assertEquals("1", life.getText().toString());
    }

    @Test
    public void lockedExtraAsksThenSpendsATicket() throws Exception {
        MainActivity main = home();
        TextView tickets = main.findViewById(R.id.ticket_text_view);
        // Counter before the extra: 1 ticket.
        assertEquals("1", tickets.getText().toString());
        tapText(openWork(main, "Red Knight", "Sketches").getView(), "Sketches");
        ExtraLockDialog ask = shownDialog(main, ExtraLockDialog.class);
        assertNotNull("a locked extra asks first", ask);
        // The dialog is up, but the counter still reads 1.
        assertEquals("nothing spent before OK", "1", tickets.getText().toString());
        tap(((AlertDialog) ask.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        ComicViewerActivity viewer = next(main, ComicViewerActivity.class);
        // The viewer receives the extra as a parcelable ExtraItem, and its title identifies which
        // one opened.
        assertEquals("Sketches", ((ExtraItem) viewer.getIntent().getParcelableExtra(ComicViewerActivity.EXTRAS_EXTRA_ITEM)).getTitle());
        // The positive button spent the ticket, taking the counter from 1 to 0.
        assertEquals("0", tickets.getText().toString());
        ImageView page = viewer.findViewById(R.id.view_pager).findViewById(R.id.photoView);
        // Polled until the page's image is a BitmapDrawable with a bitmap, that is, once the image
        // has loaded.
        assertTrue("extra page image", waitFor(() -> page.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) page.getDrawable()).getBitmap() != null));
    }
}
