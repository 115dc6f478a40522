/*
 * Builds a PendingOutcome from the timeout via RequestBuilder, then sends it with the callback.
 */
package coroutines.request;

import kotlin.jvm.functions.Function1;

public abstract class Requests {
    public static final void sendRequest(RequestChannel requestChannel, long timeout, Function1 callback) {
        requestChannel.send(new RequestBuilder(timeout).build(), callback);
    }
}
