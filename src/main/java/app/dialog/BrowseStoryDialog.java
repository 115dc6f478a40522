/*
 * Shows a story-browsing dialog with a work image, a cheer count, and three tap targets.
 * newInstance packs the browse result, image URL and work info into the arguments. onCreate
 * restores the browse result, and onCreateView reads the other two values and wires one shared
 * click listener. Prev and Next close the dialog; Next first reports result code 152 through the
 * base class. The next-story area stays open and posts an EventBus event chosen by whether a next
 * story exists.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.event.NextStoryEvent;
import app.event.WorkInfoEvent;

import app.calraro.support.AsyncImageItem;

import org.greenrobot.eventbus.EventBus;

import io.swagger.client.model.BrowseStoryResult;
import io.swagger.client.model.WorkDetailItem;
import io.swagger.client.model.WorkInfo;

import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.AsyncImageView;

public class BrowseStoryDialog extends BaseDialogFragment {
    private AsyncImageView imageView;
    private Button prevButton;
    private Button nextButton;
    private WorkInfo workInfo;
    private BrowseStoryResult browseResult;

    /**
     * Arguments must come from here: onCreate and onCreateView read the same three keys back, and
     * onCreateView dereferences getArguments() without a null check.
     */
    public static BrowseStoryDialog newInstance(BrowseStoryResult browseResult, String imageUrl, WorkInfo workInfo) {
        BrowseStoryDialog fragment = new BrowseStoryDialog();
        Bundle args = new Bundle();
        args.putParcelable("ARG_BROWSE_STORY_RESULT", browseResult);
        args.putString("mImageUrl", imageUrl);
        args.putParcelable("mWorkInfo", workInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A single listener serves all three targets, so each view id handled below must match one
     * registered in onCreateView.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.buttonPrev:
                    // Closes the dialog without sending any result code.
                    dismiss();
                    break;
                case R.id.buttonNext:
                    // The result is sent before dismiss, so the receiver gets code 152 while the
                    // fragment is still attached.
                    sendResult(152);
                    dismiss();
                    break;
                case R.id.layoutNextStory:
                    // Also guarded here because the listener is shared, even though
                    // layoutNextStory only gets it when browseResult is non-null.
                    if (browseResult != null) {
                        if (browseResult.getNextStoryItem() != null) {
                            // Copies six fields from the result's WorkInfo into a new
                            // WorkDetailItem; this branch assumes getWorkInfo() is non-null.
                            WorkDetailItem workDetailItem = new WorkDetailItem();
                            workDetailItem.setWorkName(browseResult.getWorkInfo().getWorkName());
                            workDetailItem.setWorkId(browseResult.getWorkInfo().getWorkId());
                            workDetailItem.setHasEnded(browseResult.getWorkInfo().getHasEnded());
                            workDetailItem.setLookaheadCount(browseResult.getWorkInfo().getLookaheadCount());
                            workDetailItem.setTicketCommercialCount(browseResult.getWorkInfo().getTicketCommercialCount());
                            workDetailItem.setLifeCommercialCount(browseResult.getWorkInfo().getLifeCommercialCount());
                            // Neither branch dismisses the dialog; it stays open after posting,
                            // and what follows is left to the event's subscriber.
                            EventBus.getDefault().post(new NextStoryEvent(workDetailItem, browseResult.getNextStoryItem()));
                        } else {
                            // With no next story, only the work info is posted, as a
                            // WorkInfoEvent.
                            EventBus.getDefault().post(new WorkInfoEvent(browseResult.getWorkInfo()));
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when no arguments exist; onCreateView then skips the cheer count and the
            // next-story listener.
            browseResult = getArguments().getParcelable("ARG_BROWSE_STORY_RESULT");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View fragmentView = inflater.inflate(R.layout.dialog_browse_story, container);
        String imageUrl = getArguments().getString("mImageUrl", null);
        workInfo = getArguments().getParcelable("mWorkInfo");

        imageView = fragmentView.findViewById(R.id.imageView);
        // A null URL leaves the image view with no source.
        if (imageUrl != null) {
            imageView.setSource(new AsyncImageItem(imageView.getContext(), imageUrl, null));
        }

        prevButton = fragmentView.findViewById(R.id.buttonPrev);
        nextButton = fragmentView.findViewById(R.id.buttonNext);

        prevButton.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);

        if (browseResult != null) {

            if (browseResult.getWorkInfo() != null){
                // The cheer count is written as its decimal text, for example 42 becomes "42".
                TextView textCheers = fragmentView.findViewById(R.id.textCheers);
                textCheers.setText(String.valueOf(browseResult.getWorkInfo().getNumberOfCheers()));
            }

            browseResult.getNextStoryItem();
            // The next-story area only responds to taps when a browse result was supplied.
            fragmentView.findViewById(R.id.layoutNextStory).setOnClickListener(clickListener);
        }

        return fragmentView;
    }


}
