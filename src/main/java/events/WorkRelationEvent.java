package events;

/**
 * A related work was picked.
 */
public class WorkRelationEvent {

    public WorkRelationEvent() {
    }
}
