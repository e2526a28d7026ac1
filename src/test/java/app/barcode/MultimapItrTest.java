/*
 * Removes values through a multimap's key set, its asMap entry iterator and a wrapped value list.
 * After each step it checks that totalSize drops by the values removed and that the backing map
 * loses emptied keys.
 */
package app.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

/** Removing through the views of a multimap keeps its value count and its map in step. */
public class MultimapItrTest {
    @Test
    public void removalsThroughKeysEntriesAndValues() {
        Map<Object, Object> map = new LinkedHashMap<>();
        map.put("a", new ArrayList<>(List.of(1, 2)));
        map.put("b", new LinkedList<>(List.of(3, 4)));
        map.put("c", new ArrayList<>(List.of(5)));
        MapBackedMultimap multimap = new MapBackedMultimap(map);

        Iterator keys = new MultimapKeySet(multimap, map).iterator();
        assertEquals("a", keys.next());
        // Removing key a drops its 2 values, so 5 becomes 3; a second remove without next throws.
        keys.remove();
        assertThrows(IllegalStateException.class, keys::remove);
        assertEquals(3, multimap.totalSize);

        Iterator entries = new MultimapAsMap(multimap, map).entrySet().iterator();
        Map.Entry b = (Map.Entry) entries.next();
        // Wrapped value lists keep RandomAccess only when the backing list has it: LinkedList does
        // not, ArrayList does.
        assertFalse(b.getValue() instanceof RandomAccess);
        Map.Entry c = (Map.Entry) entries.next();
        assertTrue(c.getValue() instanceof RandomAccess);
        entries.remove();
        assertEquals(2, multimap.totalSize);

        Iterator values = ((List) b.getValue()).iterator();
        values.next();
        // b's values go one through the iterator and one through remove(0), emptying it: totalSize
        // falls from 2 to 0 and b leaves the map.
        values.remove();
        assertEquals(4, ((List) b.getValue()).remove(0));
        assertEquals(0, multimap.totalSize);
        assertTrue(map.isEmpty());
    }
}
