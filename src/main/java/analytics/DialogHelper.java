package analytics;

import android.content.Context;

import io.swagger.client.model.BrowseStoryResult;
import io.swagger.client.model.ExtraItem;
import io.swagger.client.model.StoryItem;
import io.swagger.client.model.WorkInfo;

import logging.Logger;

/**
 * Writes the story-view and creative-click logs to the app's Logger.
 */
public final class DialogHelper {
    private static final String TAG = "Analytics";

    private DialogHelper() {
    }

    public static void logStoryView(Context context, BrowseStoryResult result) {
        WorkInfo work = result.getWorkInfo();
        StoryItem story = result.getStoryItem();
        Logger.log(TAG, "story view: work=" + (work != null ? work.getWorkCode() : null)
                + " story=" + (story != null ? story.getStoryNumber() : null)
                + " browseStoryId=" + result.getBrowseStoryId()
                + " method=" + result.getBrowseMethodKind());
    }

    public static void logStoryViewExtra(Context context, BrowseStoryResult result) {
        ExtraItem extra = result.getExtraItem();
        if (extra == null) {
            return;
        }
        WorkInfo work = result.getWorkInfo();
        Logger.log(TAG, "extra view: work=" + (work != null ? work.getWorkCode() : null)
                + " extra=" + extra.getTitle());
    }

    public static void logCreativeClick(Context context, String creativeName, String tabName, String workName) {
        Logger.log(TAG, "creative click: " + creativeName + " / " + tabName + " / " + workName);
    }
}
