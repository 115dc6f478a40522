package event;

/**
 * A cheer was confirmed for a work. The viewer reads storyId and cheerId, and the main
 * screens read checerValue, isFree and isRewarded; no poster in the app sets those yet.
 */
public class CheerClickedEvent {
    public int workId;
    public String workName;
    public String authorName;
    public int storyId;
    public int cheerId;
    public int checerValue;
    public boolean isFree;
    public boolean isRewarded;

    public CheerClickedEvent(int workId, String workName, String authorName) {
        this.workId = workId;
        this.workName = workName;
        this.authorName = authorName;
    }
}
