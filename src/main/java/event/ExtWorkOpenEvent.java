package event;

import io.swagger.client.model.ExtWorkItem;

/**
 * A work of an external list was picked. skipFeedback is the list's selectable flag.
 */
public class ExtWorkOpenEvent {
    public ExtWorkItem item;
    public boolean skipFeedback;

    public ExtWorkOpenEvent(ExtWorkItem item, boolean skipFeedback) {
        this.item = item;
        this.skipFeedback = skipFeedback;
    }
}
