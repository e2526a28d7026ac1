/*
 * A mutable holder whose value field is set and read directly, with no checks.
 */
package app.model;

/** Collects the parts of a key; value holds the list that a MultimapKey is made of. */
public final class KeyBuilder {
    public Object value;
}
