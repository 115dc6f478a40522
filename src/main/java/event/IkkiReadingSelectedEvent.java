package event;

/**
 * A work was picked from the ikki-yomi list; -1 means none.
 */
public class IkkiReadingSelectedEvent {
    public int workId;

    public IkkiReadingSelectedEvent(int workId) {
        this.workId = workId;
    }
}
