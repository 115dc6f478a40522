package event;

/**
 * The home screen came back to the foreground.
 */
public class ResumeHomeFragmentEvent {

    public ResumeHomeFragmentEvent() {
    }
}
