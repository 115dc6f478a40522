/*
 * Outcome subtype taken by RequestChannel.awaitResult; SimpleOutcome implements it.
 */
package coroutines.request;

public interface ResolvedOutcome extends Outcome { }
