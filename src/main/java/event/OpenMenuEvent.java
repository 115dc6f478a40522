package event;

/**
 * A notification asks for the notice list.
 */
public class OpenMenuEvent {

    public OpenMenuEvent() {
    }
}
