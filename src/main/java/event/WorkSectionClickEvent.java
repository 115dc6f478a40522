package event;

import java.util.List;
import io.swagger.client.model.StoryItem;
import io.swagger.client.model.WorkItem;

/**
 * A work of a home section was picked, with its first story and the section text (title).
 * titleImageUrl and units are not set by any poster yet.
 */
public class WorkSectionClickEvent {
    public WorkItem work;
    public StoryItem storyItem;
    public String title;
    public String titleImageUrl;
    public List units;

    public WorkSectionClickEvent(WorkItem work, StoryItem storyItem, String title) {
        this.work = work;
        this.storyItem = storyItem;
        this.title = title;
    }
}
