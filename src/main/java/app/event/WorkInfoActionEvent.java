package app.event;

import io.swagger.client.model.WorkInfo;

/**
 * The action button of the work info dialog was tapped.
 */
public class WorkInfoActionEvent {
    public WorkInfo workInfo;

    public WorkInfoActionEvent(WorkInfo workInfo) {
        this.workInfo = workInfo;
    }
}
