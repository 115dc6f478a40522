package event;

import io.swagger.client.model.ExtraItem;

/**
 * An extra item was picked. url holds the work id and metaList the extra item.
 */
public class ExtraItemSelectedEvent {
    public int workId;
    public ExtraItem extraItem;
    public int url;
    public ExtraItem metaList;

    public ExtraItemSelectedEvent(int workId, ExtraItem extraItem) {
        this.workId = workId;
        this.extraItem = extraItem;
        this.url = workId;
        this.metaList = extraItem;
    }
}
