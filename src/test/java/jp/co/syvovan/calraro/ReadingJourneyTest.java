package jp.co.syvovan.calraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import app.ui.WorkDetailFragment3;
import jp.co.syvovan.calraro.viewer.ComicViewerActivity;

/**
 * A story read from the start: its pages show their images, the stored user logs in again at the
 * next start, the last page shares the work, and a recommended work closes the viewer for its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingJourneyTest extends Journey {

    /** Red Knight's free story The Desert in the viewer, opened from Home with Home's activity paused as Android does. */
    private ComicViewerActivity openViewer(MainActivity main) throws Exception {
        ComicViewerActivity viewer = readStory(main, "Red Knight", "The Desert");
        controllerOf(main).pause();
        return viewer;
    }

    /** The viewer's page at the position (pages run right to left: the last page is position 0). */
    private static Fragment pageAt(ComicViewerActivity viewer, int position) throws InterruptedException {
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 2));
        if (position < 0) position = pager.getCurrentItem();
        pager.setCurrentItem(position, false);
        settle(300);
        return ((ComicViewerActivity.StoryPagerAdapter) pager.getAdapter()).getFragment(pager, position);
    }

    @Test
    public void storysFirstPageShowsItsImage() throws Exception {
        ComicViewerActivity viewer = openViewer(home());
        ImageView page = pageAt(viewer, -1).getView().findViewById(R.id.photoView);
        assertTrue("page image", waitFor(() -> page.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) page.getDrawable()).getBitmap() != null));
    }

    @Test
    public void secondColdStartLogsTheStoredUserIn() throws Exception {
        MangaApplication app = (MangaApplication) RuntimeEnvironment.getApplication();
        home();
        String first = app.getCurrentUser().getUserId();
        StartDriver.newProcess(controllers);
        home();
        assertEquals(first, app.getCurrentUser().getUserId());
    }

    @Test
    public void lastPageSharesTheWorkWithItsCover() throws Exception {
        ComicViewerActivity viewer = openViewer(home());
        tap(pageAt(viewer, 0).getView().findViewById(R.id.layoutShare));
        Intent chooser = StartDriver.nextStartedActivity(viewer, 20000);
        assertNotNull("no chooser", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri cover = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://jp.co.syvovan.calraro.fileprovider/share_images/shareWork.jpg", String.valueOf(cover));
    }

    @Test
    public void recommendedWorkClosesTheViewerAndOpensItsDetail() throws Exception {
        MainActivity main = home();
        ComicViewerActivity viewer = openViewer(main);
        RecyclerView list = pageAt(viewer, 1).getView().findViewById(R.id.listView);
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        tap(list.getChildAt(0)); // Green Cafe, the first work after Red Knight
        assertTrue(viewer.isFinishing());
        shadowOf(main).callOnActivityResult(8000, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        controllerOf(main).resume();
        assertTrue(waitFor(() -> currentScreen(main) instanceof WorkDetailFragment3 && currentScreen(main).getView() != null
                && viewWithText(currentScreen(main).getView(), "Opening Day") != null));
    }
}
