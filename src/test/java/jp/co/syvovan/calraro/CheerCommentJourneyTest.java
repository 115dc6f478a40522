/*
 * Drives three activities in one test through Journey's helpers. The post screen is built by hand
 * beside the open viewer, and its result is read from its Robolectric shadow. The viewer is then
 * paged back to its last page, which opens the comment list.
 */
package jp.co.syvovan.calraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.ConfirmDialog2;
import jp.co.syvovan.calraro.viewer.ComicViewerActivity;

/**
 * A reader opens free story 101 in the viewer, posts a cheer comment on it, and finds the comment
 * in the list that the viewer's last page opens. Nothing in the app starts CheerCommentPostActivity
 * yet, so it starts with the extras it reads.
 */
@RunWith(RobolectricTestRunner.class)
public class CheerCommentJourneyTest extends Journey {

    @Test
    public void commentPostedOnAStoryShowsInTheListOpenedFromTheViewersLastPage() throws Exception {
        MainActivity main = home();
        ComicViewerActivity viewer = readStory(main, "Red Knight", "The Desert");

        // Work 1 and story 101 are the work and story opened above. The post screen takes both ids
        // and the work name only from these extras.
        Intent intent = new Intent(viewer, CheerCommentPostActivity.class)
                .putExtra(CheerCommentPostActivity.EXTRA_WORK_ID, 1)
                .putExtra(CheerCommentPostActivity.EXTRA_WORK_NAME, "Red Knight")
                .putExtra(CheerCommentPostActivity.EXTRA_STORY_ID, 101);
        // started sets the activity up and adds its controller to the list that stopServer pauses,
        // stops and destroys after the test.
        CheerCommentPostActivity post = started(CheerCommentPostActivity.class, intent);
        View postButton = post.findViewById(R.id.postButton);
        // The button starts disabled while the text field is empty.
        assertTrue(!postButton.isEnabled());
        ((EditText) post.findViewById(R.id.editText1)).setText("砂漠の場面が最高でした");
        // Runs the main looper so whatever the text change queued is done before the tap.
        settle(300);
        tap(postButton);
        // shownDialog returns the ConfirmDialog2 only while its dialog is showing, so null here
        // means no confirmation came up.
        ConfirmDialog2 confirm = shownDialog(post, ConfirmDialog2.class);
        assertNotNull("confirm dialog", confirm);
        tap(((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Idles the looper for up to 20 seconds until the post screen finishes after the server
        // answers.
        assertTrue("posted", waitFor(post::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
        // The returned count is 1, the comment just posted; a missing extra would read as the
        // default 0 and fail.
        assertEquals(1, shadowOf(post).getResultIntent().getIntExtra(CheerCommentPostActivity.EXTRA_COMMENT_COUNT, 0));

        // pages run right to left: the last page is position 0
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        // More than two pages means the adapter holds the story pages and at least one more.
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 2));
        // Steps down one position at a time and settles after each step. For example, from item 3
        // it visits 2, then 1, then 0.
        while (pager.getCurrentItem() > 0) {
            pager.setCurrentItem(pager.getCurrentItem() - 1, false);
            settle(300);
        }
        Fragment last = ((ComicViewerActivity.StoryPagerAdapter) pager.getAdapter()).getFragment(pager, 0);
        tap(last.getView().findViewById(R.id.layoutTicket));
        // next asserts that the viewer's next started activity is the list, passing over the first
        // start's tutorial, and sets it up.
        CheerCommentListActivity list = next(viewer, CheerCommentListActivity.class);
        assertEquals("Red Knight", ((TextView) list.findViewById(R.id.title)).getText().toString());
        // viewWithText searches only views that are shown, so the comment must be visible in the
        // list.
        assertTrue("comment in the list", waitFor(() -> viewWithText(list.getWindow().getDecorView(), "砂漠の場面が最高でした") != null));
        tap(list.findViewById(R.id.backButton));
        assertTrue(list.isFinishing());
    }
}
