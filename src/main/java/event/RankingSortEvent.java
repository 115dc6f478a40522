package event;

/**
 * The ranking sort order changed.
 */
public class RankingSortEvent {

    public RankingSortEvent() {
    }
}
