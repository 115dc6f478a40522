package events;

/**
 * A silent version check on resume finished: 0 success, 1 failure, 2 no sync required.
 */
public class ActivateFinishEvent {
    public int state;

    public ActivateFinishEvent(int state) {
        this.state = state;
    }
}
