package event;

/**
 * Asks for the header to be hidden.
 */
public class HeaderShadowDeleteEvent {

    public HeaderShadowDeleteEvent() {
    }
}
