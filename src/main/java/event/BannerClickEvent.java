package event;

import io.swagger.client.model.BannerItem;

/**
 * A banner on the home carousel was tapped.
 */
public class BannerClickEvent {
    public BannerItem banner;

    public BannerClickEvent(BannerItem banner) {
        this.banner = banner;
    }
}
