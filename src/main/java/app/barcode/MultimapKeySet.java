/*
 * Lists the keys of map through MultimapItr, which receives this set and an iterator over map's
 * entries.
 */
package app.barcode;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** The keys of a multimap; removing a key removes all its values. */
public class MultimapKeySet extends AbstractSet {
    public final MapBackedMultimap multimap;
    public final Map map;

    public MultimapKeySet(MapBackedMultimap multimap, Map map) {
        this.multimap = multimap;
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new MultimapItr(this, map.entrySet().iterator());
    }

    @Override
    public int size() {
        // A key counts once however many values it holds; totalSize is where the values are
        // counted.
        return map.size();
    }
}
