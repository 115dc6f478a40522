package event;

/**
 * A page image was tapped.
 */
public class ImageTapEvent {

    public ImageTapEvent() {
    }
}
