/*
 * Small precondition checks that either throw with a message or return the value that was checked.
 */
package app.base;

/** Index, state and equality checks of the collections in app.barcode. */
public final class Conditions {
    private Conditions() {
    }

    /** Throws IndexOutOfBoundsException unless 0 &lt;= index &lt; size. */
    public static int checkElementIndex(int index, int size) {
        // For size 3, indexes 0, 1 and 2 pass, while 3 and -1 throw.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " out of 0.." + size);
        }
        return index;
    }

    /** Throws IllegalStateException with message when state is false (the message comes first). */
    public static void checkState(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }

    public static boolean equal(Object a, Object b) {
        // Two nulls count as equal, and a is never dereferenced when it is null.
        return a == b || (a != null && a.equals(b));
    }
}
