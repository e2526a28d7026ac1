/*
 * Exposes a CompactMap's entries as an immutable set, backed by a flat array of alternating keys
 * and values holding entryCount pairs. Membership is answered through the map itself. Iteration
 * and array copying go through an ImmutableEntryList that is created on first use and then cached
 * in cachedList.
 */
package app.barcode;

import java.util.Iterator;
import java.util.Map;

import app.compat.CompactMap;

public final class ImmutableEntrySet extends ImmutableEntryCollection {
    public final transient Object[] entries;
    public final transient int entryCount;
    public final transient CompactMap map;

    public ImmutableEntrySet(CompactMap compactMap, Object[] entries, int entryCount) {
        this.map = compactMap;
        this.entries = entries;
        this.entryCount = entryCount;
    }

    @Override
    public final boolean contains(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry matches only when its value is non-null and equal to the map's value for
            // its key, so entries with null values are never contained.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        ImmutableList immutableList = this.cachedList;
        if (immutableList == null) {
            immutableList = new ImmutableEntryList(this);
            this.cachedList = immutableList;
        }
        return immutableList.listIterator(0);
    }

    @Override
    public final int size() {
        return this.entryCount;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] array) {
        ImmutableList immutableList = this.cachedList;
        if (immutableList == null) {
            immutableList = new ImmutableEntryList(this);
            this.cachedList = immutableList;
        }
        return immutableList.copyIntoArray(offset, array);
    }
}
