/*
 * Provides one shared zero-length String array for callers that need an empty array.
 */
package app.barcode;

public abstract class EmptyStrings {
    public static final String[] EMPTY_STRINGS = new String[0];
}
