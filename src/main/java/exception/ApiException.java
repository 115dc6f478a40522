package exception;

/**
 * An API call that the server answered with an error. The message names the failed step.
 */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
