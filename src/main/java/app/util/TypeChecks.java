/*
 * Rejects a null value before encoding by throwing a NullPointerException that has no message.
 */
package app.util;

/** Checks on values handed to encoders. */
public final class TypeChecks {
    private TypeChecks() {
    }

    /** Throws NullPointerException when value is null. */
    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
