package event;

import io.swagger.client.model.WorkDetailItem;

/**
 * Asks for all stories of a work.
 */
public class WorkDetailSelectedEvent {
    public WorkDetailItem workItem;

    public WorkDetailSelectedEvent(WorkDetailItem workItem) {
        this.workItem = workItem;
    }
}
