package event;

/**
 * The home screen was created.
 */
public class CreateHomeEvent {

    public CreateHomeEvent() {
    }
}
