package jp.co.syvovan.calraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.calraro.support.AlarmEntry;
import app.calraro.support.AppPreferences;
import app.dialog.ConfirmDialog2;
import app.dialog.StoryDialogFragment;
import app.story.FullscreenAdFragment;
import app.ui.WorkDetailFragment3;
import io.swagger.client.model.BrowseStoryResult;
import jp.co.syvovan.calraro.viewer.ComicViewerActivity;

/**
 * What the stand-in's ads and schedule open in the app: a story unlocked by a rewarded video, the
 * viewer's full-screen ad pages, and a look-ahead reminder for the work the user bookmarked.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsJourneyTest extends Journey {



    /** The browse the app sent to open the viewer, and the viewer set up. */
    private BrowseStoryResult openViewer(MainActivity main) throws Exception {
        return next(main, ComicViewerActivity.class).getIntent().getParcelableExtra(ComicViewerActivity.EXTRAS_BROWSE_STORY_RESULT);
    }

    @Test
    public void rewardedVideoOpensAStoryAndTheVideoPaysForIt() throws Exception {
        MainActivity main = home();
        StoryDialogFragment dialog = tapStory(main, "Red Knight", "The Oasis", StoryDialogFragment.class);
        // the row that watches a video (Red Knight's stories have Five videos, two a day)
        tap(dialog.getDialog().findViewById(R.id.ll_purchase_ticket));
        BrowseStoryResult browse = openViewer(main);
        assertEquals(102, (int) browse.getStoryItem().getStoryId());
        // the video's life paid for the story: the daily and bonus life are as before, one video is used
        assertEquals(1, (int) browse.getUser().getDailyLife());
        assertEquals(1, (int) browse.getUser().getBonusLife());
        assertEquals(1, (int) browse.getWorkInfo().getLifeCommercialCount());
        assertEquals(10, (int) browse.getBrowseMethodKind());
    }

    @Test
    public void viewerShowsTheWorksAdPages() throws Exception {
        MainActivity main = home();
        ComicViewerActivity viewer = readStory(main, "Red Knight", "The Desert");
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 2));
        ComicViewerActivity.StoryPagerAdapter adapter = (ComicViewerActivity.StoryPagerAdapter) pager.getAdapter();
        // after the two story pages come Red Knight's ads: its own campaign page, then an admob page
        pager.setCurrentItem(3, false);
        settle(300);
        Fragment house = adapter.getFragment(pager, 3);
        ImageView image = (ImageView) ((android.view.ViewGroup) house.getView()).getChildAt(0);
        assertEquals("春のキャンペーン", String.valueOf(image.getContentDescription()));
        assertTrue("campaign image", waitFor(() -> image.getDrawable() != null));
        Fragment admob = adapter.getFragment(pager, 2);
        assertTrue(String.valueOf(admob), admob instanceof FullscreenAdFragment);
        assertEquals(FullscreenAdFragment.AD_KIND_ADMOB, ((FullscreenAdFragment) admob).getAdKind());
    }

    @Test
    public void aWorksOnlyAdFillsTheFirstAdPage() throws Exception {
        ComicViewerActivity viewer = readStory(home(), "Green Cafe", "Opening Day");
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 2));
        // Green Cafe has one ad, an admob page, which stands at the first ad position
        Fragment ad = ((ComicViewerActivity.StoryPagerAdapter) pager.getAdapter()).getFragment(pager, 2);
        assertTrue(String.valueOf(ad), ad instanceof FullscreenAdFragment);
        assertEquals(FullscreenAdFragment.AD_KIND_ADMOB, ((FullscreenAdFragment) ad).getAdKind());
    }

    private static List<Integer> lookaheadReminders(MainActivity main) {
        List<Integer> works = new ArrayList<>();
        for (Object entry : AppPreferences.getPushLookaheadWorkItems(main)) works.add(((AlarmEntry) entry).workId);
        return works;
    }

    @Test
    public void lookaheadReminderIsSetOnlyForTheBookmarkedWork() throws Exception {
        MainActivity main = home();
        WorkDetailFragment3 detail = openWork(main, "Red Knight", "The Storm");
        assertTrue("no reminders before a bookmark: " + lookaheadReminders(main), lookaheadReminders(main).isEmpty());
        tap(detail.getView().findViewById(R.id.bookmark_button));
        // the work page shows its confirmation in its own fragment manager
        ConfirmDialog2 confirm = null;
        for (Fragment f : detail.getParentFragmentManager().getFragments()) {
            if (f instanceof ConfirmDialog2) confirm = (ConfirmDialog2) f;
        }
        assertNotNull("bookmark confirmation", confirm);
        tap(((AlertDialog) confirm.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // Red Knight's look-ahead story "The Gate" is announced tomorrow at 9:00
        assertTrue("reminder for Red Knight", waitFor(() -> !lookaheadReminders(main).isEmpty()));
        for (int workId : lookaheadReminders(main)) assertEquals(1, workId);
    }

    @Test
    public void workPageShowsTheNativeAd() throws Exception {
        MainActivity main = home();
        WorkDetailFragment3 detail = openWork(main, "Red Knight", "The Storm");
        // Red Knight's stories page has the native-ad slot; the ad server delivers the data set's ad
        assertTrue(texts(detail.getView()).toString(), waitFor(() -> viewWithText(detail.getView(), "Read the first story free.") != null));
    }
}
