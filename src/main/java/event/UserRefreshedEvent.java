package event;

/**
 * The current user was reloaded, so the message status is checked again.
 */
public class UserRefreshedEvent {

    public UserRefreshedEvent() {
    }
}
