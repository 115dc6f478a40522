package event;

/**
 * A work was picked by id, with its name for the notice.
 */
public class WorkSelectedEvent {
    public int workId;
    public String workName;

    public WorkSelectedEvent(int workId, String workName) {
        this.workId = workId;
        this.workName = workName;
    }
}
