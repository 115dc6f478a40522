package event;

/**
 * Asks the search tabs to go back to the previous tab.
 */
public class RequestShowPreviousSearchTabEvent {

    public RequestShowPreviousSearchTabEvent() {
    }
}
