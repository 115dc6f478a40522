package event;

/**
 * Asks the main screen to go back to the previous tab.
 */
public class RequestShowPreviousTabEvent {

    public RequestShowPreviousTabEvent() {
    }
}
