/*
 * Carries the picked notice to its listeners in a public field.
 */
package event;

import io.swagger.client.model.Notice;

/**
 * A notice was picked.
 */
public class NoticeSelectedEvent {
    public Notice notice;

    public NoticeSelectedEvent(Notice notice) {
        this.notice = notice;
    }
}
