/*
 * Builds entry sets over a CompactMap's flat array of alternating keys and values and checks
 * iteration, contains and array copying. It then checks that MultimapKeys built from equal entry
 * lists are equal and hash alike.
 */
package app.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.compat.CompactMap;
import app.model.KeyBuilder;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The entries of a flat-array map, and keys made of entry lists. */
public class ImmutableEntrySetTest {
    private static Set entries(Object... keysAndValues) {
        // Items alternate key and value, so the map's size is half the array length: four items
        // make two entries.
        return new CompactMap(keysAndValues, keysAndValues.length / 2).entrySet();
    }

    private static MultimapKey key(Set entrySet) {
        KeyBuilder builder = new KeyBuilder();
        builder.value = new ImmutableEntryList((ImmutableEntrySet) entrySet);
        return new MultimapKey(builder);
    }

    @Test
    public void entriesIterateCountAndMatchByTheMap() {
        Set entries = entries("a", 1, "b", 2);
        assertEquals(List.of(Map.entry("a", 1), Map.entry("b", 2)), new ArrayList<Object>(entries));
        assertTrue(entries.contains(Map.entry("b", 2)));
        // contains matches both key and value, so b with 3 is absent.
        assertFalse(entries.contains(Map.entry("b", 3)));
        Object[] array = new Object[3];
        // Copying from index 1 fills slots 1 and 2 and returns 3, the next free index.
        assertEquals(3, ((ImmutableEntrySet) entries).copyIntoArray(1, array));
        assertEquals(Map.entry("b", 2), array[2]);
    }

    @Test
    public void keysOfEqualEntryListsAreEqual() {
        assertEquals(key(entries("a", 1)), key(entries("a", 1)));
        assertEquals(key(entries("a", 1)).hashCode(), key(entries("a", 1)).hashCode());
        assertNotEquals(key(entries("a", 1)), key(entries("a", 2)));
    }
}
