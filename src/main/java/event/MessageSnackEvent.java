package event;

import io.swagger.client.model.MessageItem;

/**
 * The message notice was tapped.
 */
public class MessageSnackEvent {
    public MessageItem message;

    public MessageSnackEvent(MessageItem message) {
        this.message = message;
    }
}
