package event;

/**
 * The "more" link of the home today section was tapped.
 */
public class TodayMoreEvent {

    public TodayMoreEvent() {
    }
}
