/*
 * Rejects a null argument; returning the reference lets the check sit inside an assignment.
 */
package app.lang;

/** Argument checks. */
public final class NullChecks {
    private NullChecks() {
    }

    /** Throws NullPointerException when reference is null. */
    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
