/*
 * Four result codes, in declaration order: successful, reregister, cancelled, already selected.
 */
package coroutines.request;

public enum ResultCode {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED;
}
