/*
 * Presents an ImmutableEntrySet's flat key/value array as an indexed list of immutable map
 * entries, reading the shared array on every get.
 */
package app.barcode;

import java.util.AbstractMap;

import app.base.Conditions;

public final class ImmutableEntryList extends ImmutableList {
    public final ImmutableEntrySet source;

    public ImmutableEntryList(ImmutableEntrySet entrySet) {
        this.source = entrySet;
    }

    @Override
    public final Object get(int i) {
        ImmutableEntrySet entrySet = this.source;
        Conditions.checkElementIndex(i, entrySet.entryCount);
        // Pairs are stored back to back, so entry 2 reads its key at index 4 and its value at
        // index 5. The getClass calls throw NullPointerException on a null key or value.
        int keyIndex = i + i;
        Object key = entrySet.entries[keyIndex];
        key.getClass();
        Object value = entrySet.entries[keyIndex + 1];
        value.getClass();
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final int size() {
        return this.source.size();
    }
}
