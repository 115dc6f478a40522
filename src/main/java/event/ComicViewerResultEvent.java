package event;

import io.swagger.client.model.ExtraItem;
import io.swagger.client.model.StoryItem;

/**
 * The result of a closed viewer, relayed by BrowseController. position is the current page, type
 * the viewer's operation type and isEnded its end flag.
 */
public class ComicViewerResultEvent {
    public int workId;
    public int storyId;
    public StoryItem story;
    public int position;
    public ExtraItem extra;
    public boolean hasPrev;
    public boolean hasNext;
    public int type;
    public boolean fromHome;
    public int chapterId;
    public int chapterVolume;
    public int reason;
    public boolean isFavorite;
    public boolean isEnded;

    public ComicViewerResultEvent(int workId, int storyId, StoryItem story, int currentPage, ExtraItem extra, boolean hasPrev, boolean hasNext) {
        this.workId = workId;
        this.storyId = storyId;
        this.story = story;
        this.position = currentPage;
        this.extra = extra;
        this.hasPrev = hasPrev;
        this.hasNext = hasNext;
    }
}
