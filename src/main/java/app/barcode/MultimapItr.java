/*
 * One iterator class serves three views of a map-backed multimap, selected by mode: the values of
 * one wrapped collection, the entries of the asMap view, or the keys. Each view wraps a delegate
 * iterator and keeps the multimap's totalSize in step when values or whole keys are removed. In
 * mode 0, current holds the wrapped collection's delegate as seen at creation. In the other modes
 * it holds the last returned collection or entry, and remove clears it.
 */
package app.barcode;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.RandomAccess;

import app.base.Conditions;

public class MultimapItr implements Iterator {
    // 0: values of a wrapped collection, 1: entries of the map view, 2: keys
    public final int mode;
    public final Iterator delegate;
    public final Object owner;
    public Object current;

    public MultimapItr(MultimapAsMap asMap) {
        this.mode = 1;
        this.owner = asMap;
        this.delegate = asMap.submap.entrySet().iterator();
    }

    public MultimapItr(MultimapKeySet keySet, Iterator iterator) {
        this.mode = 2;
        this.owner = keySet;
        this.delegate = iterator;
    }

    /**
     * Lists get a list iterator and other collections a plain one. The delegate captured here is
     * what validateIterator later compares against.
     */
    public MultimapItr(WrappedCollection wrappedCollection) {
        Iterator it;
        this.mode = 0;
        this.owner = wrappedCollection;
        Collection collection = wrappedCollection.delegate;
        this.current = collection;
        if (collection instanceof List) {
            it = ((List) collection).listIterator();
        } else {
            it = collection.iterator();
        }
        this.delegate = it;
    }

    public MultimapItr(WrappedCollection wrappedCollection, ListIterator listIterator) {
        this.mode = 0;
        this.owner = wrappedCollection;
        this.current = wrappedCollection.delegate;
        this.delegate = listIterator;
    }

    /**
     * refreshIfEmpty runs first. If the delegate is then a different object from the one captured
     * at construction, the wrapped collection was replaced, so iteration stops with
     * ConcurrentModificationException.
     */
    final void validateIterator() {
        WrappedCollection wrappedCollection = (WrappedCollection) this.owner;
        wrappedCollection.refreshIfEmpty();
        if (wrappedCollection.delegate != (Collection) this.current) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public boolean hasNext() {
        switch (this.mode) {
            case 0:
                validateIterator();
                return this.delegate.hasNext();
            case 1:
                return this.delegate.hasNext();
            default:
                return this.delegate.hasNext();
        }
    }

    @Override
    public Object next() {
        switch (this.mode) {
            case 0:
                validateIterator();
                return this.delegate.next();
            case 1: {
                // The value collection is remembered so that remove can later clear it and
                // subtract its size.
                Map.Entry entry = (Map.Entry) this.delegate.next();
                this.current = (Collection) entry.getValue();
                Object key = entry.getKey();
                MapBackedMultimap multimap = ((MultimapAsMap) this.owner).multimap;
                Collection value = (Collection) entry.getValue();
                multimap.getClass();
                List list = (List) value;
                // The value is cast to List. A RandomAccess list gets the RandomAccess wrapper, so
                // callers can tell when fast indexed access is available.
                MultimapValueList values = list instanceof RandomAccess
                        ? new RandomAccessMultimapList(multimap, key, list, null)
                        : new MultimapValueList(multimap, key, list, null);
                return new MultimapEntry(key, values);
            }
            default:
                Map.Entry entry2 = (Map.Entry) this.delegate.next();
                this.current = entry2;
                return entry2.getKey();
        }
    }

    @Override
    public void remove() {
        switch (this.mode) {
            case 0:
                this.delegate.remove();
                WrappedCollection wrappedCollection = (WrappedCollection) this.owner;
                // Removing one value lowers totalSize by one before removeIfEmpty is called on the
                // wrapped collection.
                wrappedCollection.multimap.totalSize--;
                wrappedCollection.removeIfEmpty();
                return;
            case 1:
                boolean hasCurrent;
                if (this.current != null) {
                    hasCurrent = true;
                } else {
                    hasCurrent = false;
                }
                // remove is allowed once per next: current is null right after construction and
                // after each remove.
                Conditions.checkState("no calls to next() since the last call to remove()", hasCurrent);
                // After the entry leaves the submap, totalSize drops by the collection's size
                // before clear empties it. For example, a key with 3 values and a totalSize of 10
                // leaves 7.
                this.delegate.remove();
                ((MultimapAsMap) this.owner).multimap.totalSize -= ((Collection) this.current).size();
                ((Collection) this.current).clear();
                this.current = null;
                return;
            default:
                boolean hasCurrentEntry;
                if (this.current != null) {
                    hasCurrentEntry = true;
                } else {
                    hasCurrentEntry = false;
                }
                Conditions.checkState("no calls to next() since the last call to remove()", hasCurrentEntry);
                // The collection is read from the entry before the delegate removes it, and its
                // size is subtracted before it is cleared.
                Collection collection = (Collection) ((Map.Entry) this.current).getValue();
                this.delegate.remove();
                ((MultimapKeySet) this.owner).multimap.totalSize -= collection.size();
                collection.clear();
                this.current = null;
                return;
        }
    }
}
