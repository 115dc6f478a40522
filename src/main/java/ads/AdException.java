/*
 * Checked exception carrying an AdErrorType, read back through getError.
 */
package ads;

class AdException extends Exception {
    private AdErrorType error;

    AdException(AdErrorType error) {
        this.error = error;
    }

    final AdErrorType getError() {
        return this.error;
    }
}
