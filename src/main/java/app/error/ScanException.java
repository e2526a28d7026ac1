/*
 * A checked exception that carries an integer error code beside its message.
 */
package app.error;

/** A scan that cannot go on, with the error code of the cause. */
public class ScanException extends Exception {
    public final int errorCode;

    public ScanException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
