/*
 * Carries the picked message item to listeners in a public field.
 */
package events;

import io.swagger.client.model.MessageItem;

/**
 * A message was picked.
 */
public class MessageItemEvent {
    public MessageItem message;

    public MessageItemEvent(MessageItem message) {
        this.message = message;
    }
}
