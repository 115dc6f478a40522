package events;

import io.swagger.client.model.ExtraItem;
import io.swagger.client.model.WorkItem;

/**
 * An extra of a work was picked on my page.
 */
public class MypageExtraItemEvent {
    public WorkItem item;
    public ExtraItem extra;

    public MypageExtraItemEvent(WorkItem item, ExtraItem extra) {
        this.item = item;
        this.extra = extra;
    }
}
