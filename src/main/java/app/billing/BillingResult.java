package app.billing;

/**
 * Result of a billing operation: a response code and a message. 0 is success; 1 to 8 are the
 * store's response codes (1 user canceled, 3 billing unavailable, 7 item already owned, ...), and
 * -1000 to -1010 are the billing helper's own errors (-1003 signature verification failed, -1005
 * user canceled, ...).
 */
public class BillingResult {

    private final int responseCode;
    private final String message;

    public BillingResult(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /** The same as getResponseCode. */
    public int getCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return responseCode == 0;
    }

    @Override
    public String toString() {
        return "BillingResult: " + message + " (response: " + responseCode + ")";
    }
}
