/*
 * Marks an Outcome as pending; RequestChannel.send accepts only this subtype.
 */
package coroutines.request;

public interface PendingOutcome extends Outcome { }
