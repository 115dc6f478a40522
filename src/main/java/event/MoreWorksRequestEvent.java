package event;

/**
 * Asks for the free works list.
 */
public class MoreWorksRequestEvent {

    public MoreWorksRequestEvent() {
    }
}
