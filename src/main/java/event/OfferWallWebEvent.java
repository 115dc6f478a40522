package event;

/**
 * Asks for the offer wall. source tells where it was opened from.
 */
public class OfferWallWebEvent {
    public int source;

    public static final int FROM_BANNER = 1;
    public static final int FROM_BUTTON = 2;
    public static final int SOURCE_MY_PAGE = 3;

    public OfferWallWebEvent() {
        this.source = 0;
    }

    public OfferWallWebEvent(int source) {
        this.source = source;
    }
}
