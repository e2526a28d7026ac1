/*
 * Base for an unmodifiable set that can also copy its elements into an array.
 */
package app.barcode;

import java.util.AbstractSet;

/** A set that cannot be changed, with the list view of its elements kept once built. */
public abstract class ImmutableEntryCollection extends AbstractSet {
    /**
     * Null until a list view is built; transient, so the cached list is left out when the set is
     * serialized.
     */
    public transient ImmutableList cachedList;

    /** Copies the elements into array from offset on; returns the offset after the last one. */
    public abstract int copyIntoArray(int offset, Object[] array);
}
