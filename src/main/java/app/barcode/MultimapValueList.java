/*
 * Gives positional access to one key's values, always through list(), which refreshes the delegate
 * first; each removal keeps the multimap's value count and key set in step.
 */
package app.barcode;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

/**
 * The values of one key as a list view. Values leave it through remove or its iterator; it adds
 * none, and its list iterators and sub-lists only read.
 */
public class MultimapValueList extends WrappedCollection implements List {
    public MultimapValueList(MapBackedMultimap multimap, Object key, List list, WrappedCollection ancestor) {
        super(multimap, key, list, ancestor);
    }

    private List list() {
        // Runs before every access, so a view whose list was emptied and then replaced in the map
        // reads the new list.
        refreshIfEmpty();
        return (List) delegate;
    }

    @Override
    public Object get(int index) {
        return list().get(index);
    }

    @Override
    public Object set(int index, Object element) {
        return list().set(index, element);
    }

    @Override
    public Object remove(int index) {
        Object removed = list().remove(index);
        // The count drops once for each removed value; set leaves it unchanged, because it
        // replaces one value with another.
        multimap.totalSize--;
        // Runs after the removal, so taking out the last value also drops the key from the map.
        removeIfEmpty();
        return removed;
    }

    @Override
    public void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(int index, Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int indexOf(Object o) {
        return list().indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o) {
        return list().lastIndexOf(o);
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator listIterator(int index) {
        // The read-only wrapper blocks changes made through list iterators, so none of them can
        // bypass totalSize or the removal of an emptied key.
        return Collections.unmodifiableList(list()).listIterator(index);
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        // The same wrapping applies here: a sub-list can read the values but not change them.
        return Collections.unmodifiableList(list()).subList(fromIndex, toIndex);
    }
}
