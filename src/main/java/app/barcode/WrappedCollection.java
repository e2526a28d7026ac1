/*
 * Keeps one key's values as a view that stays tied to its multimap: reads first refresh a stale
 * delegate, and removals let the root view drop an emptied key.
 */
package app.barcode;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/**
 * The values of one key of a {@link MapBackedMultimap}, as a live view: emptied, the key leaves
 * the map; a view whose collection left takes up the key's new one. A view made from another
 * (ancestor) leaves both to it.
 */
public class WrappedCollection extends AbstractCollection {
    public final MapBackedMultimap multimap;
    public final Object key;
    public Collection delegate;
    public final WrappedCollection ancestor;

    public WrappedCollection(MapBackedMultimap multimap, Object key, Collection delegate, WrappedCollection ancestor) {
        this.multimap = multimap;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
    }

    public void refreshIfEmpty() {
        if (ancestor != null) {
            // A derived view always defers to its root, so only the root's delegate is ever
            // swapped.
            ancestor.refreshIfEmpty();
        } else if (delegate.isEmpty()) {
            // An emptied delegate may have left the map and been replaced under the same key, so
            // the view takes up the current collection and sees values added since.
            Collection current = (Collection) multimap.map.get(key);
            if (current != null) {
                delegate = current;
            }
        }
    }

    public void removeIfEmpty() {
        if (ancestor != null) {
            ancestor.removeIfEmpty();
        } else if (delegate.isEmpty()) {
            // A key with no values left is dropped from the map.
            multimap.map.remove(key);
        }
    }

    @Override
    public Iterator iterator() {
        // Refreshed before iterating, so the iterator walks the key's current collection.
        refreshIfEmpty();
        return new MultimapItr(this);
    }

    @Override
    public int size() {
        refreshIfEmpty();
        return delegate.size();
    }
}
