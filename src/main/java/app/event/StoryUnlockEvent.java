package app.event;

import io.swagger.client.model.StoryItem;

/**
 * Asks for a story to be unlocked from its work.
 */
public class StoryUnlockEvent {
    public int workId;
    public String workName;
    public StoryItem storyItem;

    public StoryUnlockEvent(int workId, String workName, StoryItem storyItem) {
        this.workId = workId;
        this.workName = workName;
        this.storyItem = storyItem;
    }
}
