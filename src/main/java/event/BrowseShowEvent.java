package event;

import io.swagger.client.model.StoryItem;
import io.swagger.client.model.User;

/**
 * Asks the host screen to browse a story. option is the browse type, or the purchase count
 * when the story dialog answered with a purchase; browseType holds the same value.
 */
public class BrowseShowEvent {
    public User user;
    public int workId;
    public StoryItem storyItem;
    public int storyId;
    public int option;
    public int browseType;

    public BrowseShowEvent(User user, int workId, StoryItem storyItem, int option) {
        this.user = user;
        this.workId = workId;
        this.storyItem = storyItem;
        this.storyId = storyItem.getStoryId();
        this.option = option;
        this.browseType = option;
    }
}
