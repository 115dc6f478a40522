package app.event;

import io.swagger.client.model.StoryItem;
import io.swagger.client.model.WorkDetailItem;

/**
 * Asks for the next story of a work. url holds the work detail and metaItem the story,
 * under the names the main screens use.
 */
public class NextStoryEvent {
    public WorkDetailItem workDetail;
    public StoryItem storyItem;
    public int workId;
    public WorkDetailItem url;
    public StoryItem metaItem;

    public NextStoryEvent(WorkDetailItem workDetail, StoryItem storyItem) {
        this.workDetail = workDetail;
        this.storyItem = storyItem;
        this.workId = workDetail.getWorkId();
        this.url = workDetail;
        this.metaItem = storyItem;
    }
}
