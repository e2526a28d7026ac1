/*
 * Pairs a key with its values as an entry whose setValue throws UnsupportedOperationException.
 */
package app.barcode;

import java.util.AbstractMap;

/** A key with its values, as the map view of a multimap hands it out. */
public final class MultimapEntry extends AbstractMap.SimpleImmutableEntry {
    public MultimapEntry(Object key, Object value) {
        super(key, value);
    }
}
