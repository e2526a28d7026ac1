/*
 * Finds values by a linear scan of the key slots, with no hashing, so a lookup costs one equals
 * call per entry until it finds a match.
 */
package app.compat;

import java.util.AbstractMap;
import java.util.Set;

import app.barcode.ImmutableEntrySet;

/**
 * An immutable map kept as one flat array of keys and values in pairs (key at 2i, value at 2i+1);
 * its entries are an {@link ImmutableEntrySet} over that array.
 */
public final class CompactMap extends AbstractMap {
    private final Object[] entries;
    private final int entryCount;

    public CompactMap(Object[] entries, int entryCount) {
        this.entries = entries;
        this.entryCount = entryCount;
    }

    @Override
    public Object get(Object key) {
        for (int i = 0; i < entryCount; i++) {
            // With entries {"a", 1, "b", 2} and entryCount 2, get("b") matches at index 2 and
            // returns 2; only the first entryCount pairs are searched.
            if (entries[i + i].equals(key)) {
                return entries[i + i + 1];
            }
        }
        // A key with no match, including a null key, returns null rather than throwing.
        return null;
    }

    @Override
    public Set entrySet() {
        // Builds a new entry-set view on every call, over the same array and count.
        return new ImmutableEntrySet(this, entries, entryCount);
    }
}
