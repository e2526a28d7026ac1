/*
 * Shows submap as the map view of its multimap; entrySet builds a new set view on each call, and
 * MultimapItr iterates it.
 */
package app.barcode;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** A multimap seen as a map from each key to the list view of its values. */
public class MultimapAsMap extends AbstractMap {
    public final MapBackedMultimap multimap;
    public final Map submap;

    public MultimapAsMap(MapBackedMultimap multimap, Map submap) {
        this.multimap = multimap;
        this.submap = submap;
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return new MultimapItr(MultimapAsMap.this);
            }

            @Override
            public int size() {
                // Counts the keys in submap, not their values: a key holding three values counts
                // once.
                return submap.size();
            }
        };
    }
}
