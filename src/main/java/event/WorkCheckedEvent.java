package event;

import io.swagger.client.model.WorkItem;

/**
 * A favorite work was checked or unchecked in edit mode.
 */
public class WorkCheckedEvent {
    public WorkItem workItem;
    public boolean checked;

    public WorkCheckedEvent(WorkItem workItem, boolean checked) {
        this.workItem = workItem;
        this.checked = checked;
    }
}
