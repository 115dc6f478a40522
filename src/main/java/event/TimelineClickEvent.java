package event;

import io.swagger.client.model.TimelineItem;

/**
 * A timeline entry was tapped.
 */
public class TimelineClickEvent {
    public TimelineItem item;

    public TimelineClickEvent(TimelineItem item) {
        this.item = item;
    }
}
