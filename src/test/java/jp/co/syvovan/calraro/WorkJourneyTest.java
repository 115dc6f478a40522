package jp.co.syvovan.calraro;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AlertDialog;

import app.dialog.StoryDialogFragment;
import app.story.StoryDetailFragment;
import app.ui.WorkDetailFragment3;
import jp.co.syvovan.calraro.viewer.ComicViewerActivity;

/** A work tapped on Home: its detail lists its stories; a free story opens the viewer up to its last page. */
@RunWith(RobolectricTestRunner.class)
public class WorkJourneyTest extends Journey {

    /** Taps the nearest tappable view around the shown text. */
    static void tapText(View root, String text) throws InterruptedException {
        View view = viewWithText(root, text);
        assertNotNull("no text " + text + " in " + texts(root), view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        tap(view);
    }

    private WorkDetailFragment3 openRedKnight(MainActivity main) throws Exception {
        // the first start's tutorial is left unopened
        while (shadowOf(main).getNextStartedActivity() != null) { }
        tapText(main.getWindow().getDecorView(), "Red Knight");
        assertTrue(waitFor(() -> currentScreen(main) instanceof WorkDetailFragment3
                && viewWithText(currentScreen(main).getView(), "The Storm") != null));
        return (WorkDetailFragment3) currentScreen(main);
    }

    @Test
    public void workOnHomeListsItsStories() throws Exception {
        MainActivity main = home();
        WorkDetailFragment3 detail = openRedKnight(main);
        for (String title : new String[] {"The Desert", "The Oasis", "The Storm", "The Gate"}) {
            assertNotNull(title + " in " + texts(detail.getView()), viewWithText(detail.getView(), title));
        }
    }

    @Test
    public void freeStoryOpensTheViewerUpToItsLastPage() throws Exception {
        MainActivity main = home();
        WorkDetailFragment3 detail = openRedKnight(main);
        tapText(detail.getView(), "The Desert");
        StoryDialogFragment dialog = shownDialog(main, StoryDialogFragment.class);
        assertNotNull("story dialog", dialog);
        tap(((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        ComicViewerActivity viewer = next(main, ComicViewerActivity.class);
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 2));
        // pages run right to left: the first page is the last position, the last page position 0
        assertTrue(pager.getCurrentItem() > 0);
        while (pager.getCurrentItem() > 0) {
            pager.setCurrentItem(pager.getCurrentItem() - 1, false);
            settle(300);
        }
        Fragment last = ((ComicViewerActivity.StoryPagerAdapter) pager.getAdapter()).getFragment(pager, pager.getCurrentItem());
        assertTrue(String.valueOf(last), last instanceof StoryDetailFragment);
        assertTrue(texts(last.getView()).toString(), waitFor(() -> viewWithText(last.getView(), "The Oasis") != null));
    }
}
