package app.event;

import io.swagger.client.model.WorkInfo;

/**
 * Asks for the top page of a work.
 */
public class WorkInfoEvent {
    public WorkInfo workInfo;

    public WorkInfoEvent(WorkInfo workInfo) {
        this.workInfo = workInfo;
    }
}
