/*
 * send pairs a PendingOutcome with a Function1; awaitResult pairs a ResolvedOutcome with a
 * Function2.
 */
package coroutines.request;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface RequestChannel {
    void awaitResult(ResolvedOutcome outcome, Function2 callback);

    void send(PendingOutcome outcome, Function1 callback);
}
