package app.event;

import io.swagger.client.model.WorkItem;

/**
 * A browse history work was checked or unchecked in edit mode.
 */
public class HistoryWorkCheckedEvent {
    public WorkItem workItem;
    public boolean checked;

    public HistoryWorkCheckedEvent(WorkItem workItem, boolean checked) {
        this.workItem = workItem;
        this.checked = checked;
    }
}
