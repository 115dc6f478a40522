package event;

import io.swagger.client.model.WorkItem;

/**
 * A work was picked. workItemList is the same work; the mini game returns it under
 * RESULT_UPDATE_WORKITEM_LIST.
 */
public class WorkClickEvent {
    public WorkItem workItem;
    public WorkItem workItemList;

    public WorkClickEvent(WorkItem workItem) {
        this.workItem = workItem;
        this.workItemList = workItem;
    }
}
