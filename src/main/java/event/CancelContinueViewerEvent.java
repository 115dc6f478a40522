package event;

/**
 * The user declined to continue the story that was open when the app last stopped.
 */
public class CancelContinueViewerEvent {

    public CancelContinueViewerEvent() {
    }
}
