package event;

import io.swagger.client.model.WorkExtraItem;

/**
 * The extras of a work were asked for.
 */
public class WorkExtraEvent {
    public WorkExtraItem item;

    public WorkExtraEvent(WorkExtraItem item) {
        this.item = item;
    }
}
