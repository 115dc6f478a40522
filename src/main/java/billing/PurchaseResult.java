package billing;

import java.io.Serializable;

/**
 * Outcome of a purchase screen: a code (0 bought, 1 canceled) and a message. Serializable so it can
 * travel as an Intent extra.
 */
public class PurchaseResult implements Serializable {

    private final int code;
    private final String message;

    public PurchaseResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "PurchaseResult: " + message + " (" + code + ")";
    }
}
