/*
 * Sets up a toolbar whose back button finishes the activity and uses the work name from the intent
 * as the title. On a first creation only, it adds a CommentsTabFragment built from the work and
 * story ids into R.id.body.
 */
package jp.co.syvovan.calraro;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ui.CommentsTabFragment;

/**
 * Lists the cheer comments of one story (CommentsTabFragment), started from BrowseController with
 * the work id, work name and story id as extras.
 */
public class CheerCommentListActivity extends BaseActivity {
    /**
     * Intent extra keys read in onCreate; the starting code must put its values under these same
     * strings.
     */
    public static String EXTRA_WORK_ID = "EXTRAS_WORK_ID";
    public static String EXTRA_WORK_NAME = "EXTRAS_WORK_NAME";
    public static String EXTRA_STORY_ID = "EXTRAS_STORY_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheer_comment_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The back button is looked up inside the toolbar view, not the whole layout.
        ImageButton closeButton = (ImageButton) toolbar.findViewById(R.id.backButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView titleView = (TextView) findViewById(R.id.title);
        // Without a work name extra, getStringExtra returns null and the title shows empty text.
        titleView.setText(getIntent().getStringExtra(EXTRA_WORK_NAME));

        // On recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            // Missing ids fall back to 0 and are passed to the fragment unchanged.
            int workId = getIntent().getIntExtra(EXTRA_WORK_ID, 0);
            int storyId = getIntent().getIntExtra(EXTRA_STORY_ID, 0);
            CommentsTabFragment fragment = CommentsTabFragment.newInstance(workId, storyId);
            // commit() runs asynchronously, so the fragment attaches after onCreate returns.
            getSupportFragmentManager().beginTransaction().add(R.id.body, fragment).commit();
        }
    }
}
