package event;

/**
 * The "more" link of the home ended-works section was tapped.
 */
public class IkkiMoreEvent {

    public IkkiMoreEvent() {
    }
}
