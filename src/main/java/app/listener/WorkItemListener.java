package app.listener;

import io.swagger.client.model.ExtWorkItem;

/**
 * Told when a work row of a list is picked.
 */
public interface WorkItemListener {
    void onItemSelected(ExtWorkItem item);
}
