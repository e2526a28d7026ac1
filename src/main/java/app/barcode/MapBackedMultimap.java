/*
 * Holds a multimap's backing map together with the running count of all its values.
 */
package app.barcode;

import java.util.Collection;
import java.util.Map;

/**
 * A multimap kept as a map from each key to the list of its values; totalSize counts the values
 * of all keys. Its views (MultimapAsMap, MultimapKeySet, MultimapValueList) remove through to it.
 */
public class MapBackedMultimap {
    public final Map map;
    public int totalSize;

    public MapBackedMultimap(Map map) {
        this.map = map;
        for (Object values : map.values()) {
            // Counts the values already present, so totalSize starts in step with the map; every
            // map value must be a Collection, or the cast fails.
            totalSize += ((Collection) values).size();
        }
    }
}
