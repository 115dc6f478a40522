package event;

/**
 * The tutorial close button was tapped.
 */
public class TutorialCloseEvent {

    public TutorialCloseEvent() {
    }
}
