/*
 * Shows a story dialog with a banner image, the work title and the story title. It offers a
 * confirm button and a cancel button. newInstance stores all inputs in the arguments, and the
 * public getters read them back, so callers can ask a shown dialog what it was built with. Either
 * button sends a result code (100 for confirm, 101 for cancel), dismisses, and then calls
 * DialogHelper.sendStoryDialogEvent with the work title and the previous list type.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.calraro.support.AsyncImageItem;
import app.helper.DialogHelper;

import io.swagger.client.model.StoryItem;
import io.swagger.client.model.User;

import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.AsyncImageView;

public class StoryDialog extends BaseDialogFragment {

    /**
     * isBrowse goes under "mEvent" and isFinished under "mEnd"; isEnded reads the latter.
     */
    public static StoryDialog newInstance(int workId, String workTitle, StoryItem storyItem, User user,
                                          boolean isBrowse, boolean isFinished, String previousListType) {
        StoryDialog fragment = new StoryDialog();
        Bundle args = new Bundle();
        args.putInt("mWorkId", workId);
        args.putString("mWorkTitle", workTitle);
        args.putParcelable("mStoryItem", storyItem);
        args.putParcelable("mUser", user);
        args.putBoolean("mEvent", isBrowse);
        args.putBoolean("mEnd", isFinished);
        args.putString("mPrevListType",previousListType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each getter reads getArguments() directly, so it assumes the fragment was created through
     * newInstance.
     */
    public String getPrevListType() {
        Bundle args = getArguments();
        return args.getString("mPrevListType");
    }

    public StoryItem getStoryItem() {
        Bundle args = getArguments();
        return args.getParcelable("mStoryItem");
    }

    public User getUser() {
        Bundle args = getArguments();
        return args.getParcelable("mUser");
    }

    public int getWorkId() {
        Bundle args = getArguments();
        return args.getInt("mWorkId");
    }

    public String getWorkTitle() {
        Bundle args = getArguments();
        return args.getString("mWorkTitle");
    }

    public boolean isEnded() {
        Bundle args = getArguments();
        return args.getBoolean("mEnd");
    }

    /**
     * Reads "mBrowseType", a key newInstance does not put, so with those arguments it returns
     * Bundle's default of 0.
     */
    public int getBrowseType() {
        Bundle args = getArguments();
        return args.getInt("mBrowseType");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read once and reused, because the banner, the message text and their null checks below
        // all depend on it.
        final StoryItem storyItem = getStoryItem();
        getUser();
        getBrowseType();


        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);

        builder.setPositiveButton(getString(R.string.dialog_story_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // This dialog uses codes 100 and 101 rather than the 152 and 151 used by the other
                // dialogs here.
                sendResult(100);
                StoryDialog.this.dismiss();

                // Runs after dismiss; it reads the title and list type from the arguments, which
                // remain available after the fragment is dismissed.
                DialogHelper.sendStoryDialogEvent(getContext(), getWorkTitle(), getPrevListType());
            }
        });

        builder.setNegativeButton(getString(R.string.dialog_story_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                sendResult(101);
                StoryDialog.this.dismiss();

                DialogHelper.sendStoryDialogEvent(getContext(), getWorkTitle(), getPrevListType());

            }
        });

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogMessage = inflater.inflate(R.layout.dialog_story, null);

        AsyncImageView imageView = dialogMessage.findViewById(R.id.imageBanner);

        // Without a story item, the banner gets no source and the message text keeps its layout
        // default.
        if (storyItem != null) {
            imageView.setSource(new AsyncImageItem(getContext(), storyItem.getStoryBannerImageUrl(), null));
        }

        TextView titleText = dialogMessage.findViewById(R.id.titleText);
        TextView messageText = dialogMessage.findViewById(R.id.messageText);

        // The work title is set even when it is null, since there is no check here.
        titleText.setText(getWorkTitle());

        if (storyItem != null)
            messageText.setText(storyItem.getStoryTitle());


        builder.setView(dialogMessage);

        return builder.create();
    }
}
