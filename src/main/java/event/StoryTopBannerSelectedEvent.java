package event;

/**
 * The banner at the top of a story was tapped.
 */
public class StoryTopBannerSelectedEvent {
    public String url;
    public String extraData;

    public StoryTopBannerSelectedEvent(String url, String extraData) {
        this.url = url;
        this.extraData = extraData;
    }
}
