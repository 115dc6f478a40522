package app.model;

import io.swagger.client.model.PushWorkItem;

import java.util.List;

/**
 * One row of the push schedule: a day title and the works updated on it.
 */
public class ScheduleRow {
    private final String title;
    private final List<PushWorkItem> workItems;

    public ScheduleRow(String title, List<PushWorkItem> workItems) {
        this.title = title;
        this.workItems = workItems;
    }

    public String getTitle() {
        return title;
    }

    public List<PushWorkItem> getWorkItems() {
        return workItems;
    }
}
