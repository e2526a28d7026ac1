/*
 * Adds only the RandomAccess marker to MultimapValueList, so code can tell when the wrapped list
 * supports fast indexed access.
 */
package app.barcode;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessMultimapList extends MultimapValueList implements RandomAccess {
    protected RandomAccessMultimapList() {
        super(null, null, null, null);
    }

    RandomAccessMultimapList(MapBackedMultimap multimap, Object key, List list, WrappedCollection ancestor) {
        super(multimap, key, list, ancestor);
    }
}
