/*
 * Adds bulk copying, built only on get and size, to unmodifiable lists.
 */
package app.barcode;

import java.util.AbstractList;

/** A list that cannot be changed: its subclasses give get and size. */
public abstract class ImmutableList extends AbstractList {
    /** Copies the elements into array from offset on; returns the offset after the last one. */
    public int copyIntoArray(int offset, Object[] array) {
        int size = size();
        for (int i = 0; i < size; i++) {
            array[offset + i] = get(i);
        }
        // With offset 2 and size 3, elements land in slots 2, 3 and 4, and 5 is returned as the
        // place a following copy starts.
        return offset + size;
    }
}
