package event;

/**
 * A mini game was picked; storyId is the mini game id.
 */
public class MiniGameItemSelectedEvent {
    public int storyId;

    public MiniGameItemSelectedEvent(int storyId) {
        this.storyId = storyId;
    }
}
