package jp.co.syvovan.calraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.ApiClient;
import app.calraro.support.DateFormatter;
import app.dialog.ConfirmDialog2;
import io.swagger.client.model.StoryItem;

/**
 * A reader posts a cheer comment on a story they opened, then the story's comment list shows it.
 * Nothing in the app starts CheerCommentPostActivity yet, so it starts with the extras the viewer
 * reads back; the list starts through BrowseController.openCheerComments, as the viewer calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class CheerCommentJourneyTest extends Journey {

    @Test
    public void postedCommentShowsInTheStoryCommentList() throws Exception {
        MainActivity main = home();
        // The server takes comments only on a story the reader has opened: open free story 101.
        String userId = main.getCurrentUser().getUserId();
        assertTrue(ApiClient.getInstance(main).getWorksApi()
                .worksWorkIdStoriesStoryIdBrowseStoryPost(1, 101, userId, 3, DateFormatter.currentTimeZoneId(), false)
                .execute().isSuccessful());

        Intent intent = new Intent(main, CheerCommentPostActivity.class)
                .putExtra(CheerCommentPostActivity.EXTRA_WORK_ID, 1)
                .putExtra(CheerCommentPostActivity.EXTRA_WORK_NAME, "Red Knight")
                .putExtra(CheerCommentPostActivity.EXTRA_STORY_ID, 101);
        CheerCommentPostActivity post = started(CheerCommentPostActivity.class, intent);
        TextView postButton = post.findViewById(R.id.postButton);
        assertTrue(!postButton.isEnabled());
        ((EditText) post.findViewById(R.id.editText1)).setText("砂漠の場面が最高でした");
        settle(300);
        tap(postButton);
        ConfirmDialog2 confirm = shownDialog(post, ConfirmDialog2.class);
        assertNotNull("confirm dialog", confirm);
        tap(((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue("posted", waitFor(post::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
        assertEquals(1, shadowOf(post).getResultIntent().getIntExtra(CheerCommentPostActivity.EXTRA_COMMENT_COUNT, 0));

        main.getBrowseController().openCheerComments(1, "Red Knight", new StoryItem().storyId(101));
        CheerCommentListActivity list = next(main, CheerCommentListActivity.class);
        assertEquals("Red Knight", ((TextView) list.findViewById(R.id.title)).getText().toString());
        assertTrue("comment in the list", waitFor(() -> viewWithText(list.getWindow().getDecorView(), "砂漠の場面が最高でした") != null));
        tap(list.findViewById(R.id.backButton));
        assertTrue(list.isFinishing());
    }
}
