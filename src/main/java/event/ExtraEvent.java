package event;

import io.swagger.client.model.ExtraItem;
import io.swagger.client.model.User;

/**
 * Asks the host screen to open an extra item of a work.
 */
public class ExtraEvent {
    public User user;
    public int workId;
    public ExtraItem extraItem;

    public ExtraEvent(User user, int workId, ExtraItem extraItem) {
        this.user = user;
        this.workId = workId;
        this.extraItem = extraItem;
    }
}
