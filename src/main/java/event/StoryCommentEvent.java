package event;

import android.net.Uri;
import io.swagger.client.model.StoryItem;

/**
 * The comments of a story were asked for. uri, isFree and isRewarded are read by the main
 * screens; no poster in the app sets them yet.
 */
public class StoryCommentEvent {
    public int workId;
    public String workName;
    public StoryItem story;
    public Uri uri;
    public boolean isFree;
    public boolean isRewarded;

    public StoryCommentEvent(int workId, String workName, StoryItem story) {
        this.workId = workId;
        this.workName = workName;
        this.story = story;
    }
}
