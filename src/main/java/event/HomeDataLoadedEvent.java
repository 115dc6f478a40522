package event;

/**
 * One of the home data requests finished.
 */
public class HomeDataLoadedEvent {

    public HomeDataLoadedEvent() {
    }
}
