package event;

/**
 * The cheer count of a work changed. count holds the same value as cheerCount.
 */
public class CheerCountEvent {
    public int workId;
    public int cheerCount;
    public int count;

    public CheerCountEvent(int workId, int cheerCount) {
        this.workId = workId;
        this.cheerCount = cheerCount;
        this.count = cheerCount;
    }
}
