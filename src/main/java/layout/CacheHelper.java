/*
 * A multi-purpose helper whose two untyped fields, source and target, mean different things
 * depending on the constructor and kind. In the holder role, source maps each ItemHolder to a
 * pooled HolderRecord of bit flags and target is a SparseArrayStore. In the write-resolution role,
 * source is a base NodePath and target a WriteLog, and results are built by overlaying pending
 * writes on cached or server data. In the bounds role, source is a BoundsCallback and target a
 * reused BoundFlags that is refilled for each child before matches() is called. In the span role,
 * source is an int array where -1 marks an unset slot.
 */
package layout;

import android.view.View;

import cache.CachedNode;
import collection.CompactMap;
import collection.SparseArrayStore;
import core.ListenState;
import core.NodePath;
import core.Store;
import core.WriteLog;
import core.WriteRecord;
import core.WriteSet;
import database.DbError;
import listen.CompletionHandler;
import model.Checks;
import model.Observer;
import model.Resolver;
import model.ValueTree;
import snapshot.ChildName;
import snapshot.DataNode;
import snapshot.EmptyData;
import snapshot.NamedChild;
import sync.Completion;
import util.PendingWrite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class CacheHelper implements PendingWrite, Observer, Resolver {
    /**
     * Selects the branch taken in onEvent and reset. The two-argument constructor fixes it at 5
     * and the callback constructor at 2.
     */
    public final int kind;
    public Object source;
    public Object target;

    /**
     * Looks up the holder's record, creating a pooled one on first use, then sets bit 1.
     * unmarkTracked clears that same bit.
     */
    public void markTracked(ItemHolder holder) {
        HolderRecord record = (HolderRecord) ((CompactMap) this.source).getOrDefault(holder, null);
        if (record == null) {
            record = HolderRecord.obtain();
            ((CompactMap) this.source).put(holder, record);
        }

        record.flags |= 1;
    }

    @Override
    public Object applyOperation(NodePath path, Object value, Object accumulator) {
        DataNode node = (DataNode) value;
        return ((WriteSet) accumulator).addWrite(((NodePath) this.source).append(path), node);
    }

    @Override
    public void onEvent(String code, String message) {
        // Kind 0 turns the error into listener events and raises them. Every other kind treats
        // source as a persisted write and acknowledges it.
        switch (this.kind) {
            case 0: {
                DbError error = Store.errorOf(code, message);
                List events = ((CompletionHandler) this.source).onComplete(error);
                ((ListenState) this.target).raiser.raise(events);
                return;
            }
            default: {
                DbError error = Store.errorOf(code, message);
                Store store = (Store) this.target;
                WriteRecord write = (WriteRecord) this.source;
                // The warning is issued before the acknowledgement, so it is recorded for the
                // write even when the write failed.
                Store.warnIfFailed(store, "Persisted write", write.path, error);
                Store.acknowledge(store, write.id, write.path, error);
                return;
            }
        }
    }

    /**
     * Uses the same lookup-or-create step as markTracked but sets bit 4 instead. Other bits
     * already set on the record are kept.
     */
    public void markDirty(ItemHolder holder, HolderInfo info) {
        HolderRecord record = (HolderRecord) ((CompactMap) this.source).getOrDefault(holder, null);
        if (record == null) {
            record = HolderRecord.obtain();
            ((CompactMap) this.source).put(holder, record);
        }

        record.flags |= 4;
    }

    /**
     * A complete write at the child path takes precedence. Otherwise, if the cache holds that
     * child completely, the writes under it are overlaid on the cached child. A null result means
     * the child cannot be determined from either source.
     */
    public DataNode resolveChild(ChildName childName, CachedNode cacheNode) {
        WriteLog log = (WriteLog) this.target;
        NodePath childPath = ((NodePath) this.source).child(childName);
        DataNode node = log.writes.completeNode(childPath);
        if (node == null) {
            if (cacheNode.isComplete(childName)) {
                node = log.writes.childWrite(childPath).apply(cacheNode.getNode().immediateChild(childName));
            } else {
                node = null;
            }
        }

        return node;
    }

    public DataNode filterSnapshot(DataNode snapshot) {
        // Completes the snapshot through the log with no extra write ids and the final flag false.
        return ((WriteLog) this.target).completeCache((NodePath) this.source, snapshot, Collections.emptyList(), false);
    }

    /**
     * If a complete node was written at the path, only its children make up the result, so a leaf
     * write yields an empty node. Otherwise each server child is overlaid with the merged writes
     * under its name, and then the writes made directly at child level are added.
     */
    public DataNode completeSnapshot(DataNode serverChildren) {
        WriteLog log = (WriteLog) this.target;
        NodePath path = (NodePath) this.source;
        DataNode result = EmptyData.EMPTY;
        DataNode written = log.writes.completeNode(path);
        if (written != null) {
            if (!written.isLeaf()) {
                for (NamedChild child : (Iterable<NamedChild>) written) {
                    result = result.withChild(child.name, child.node);
                }
            }
        } else {
            WriteSet merge = log.writes.childWrite(path);
            for (NamedChild child : (Iterable<NamedChild>) serverChildren) {
                DataNode childNode = merge.childWrite(new NodePath(child.name)).apply(child.node);
                result = result.withChild(child.name, childNode);
            }

            // collect the children written directly into the merge
            ArrayList<NamedChild> written2 = new ArrayList<>();
            ValueTree tree = merge.tree;
            Object value = tree.value;
            // A value at the merge root supplies all of its children. Otherwise only child trees
            // that carry their own value contribute, because writes nested deeper were already
            // applied to the server children in the loop above.
            if (value != null) {
                for (NamedChild child : (Iterable<NamedChild>) (DataNode) value) {
                    written2.add(new NamedChild(child.name, child.node));
                }
            } else {
                for (Map.Entry entry : (Iterable<Map.Entry>) tree.children) {
                    ValueTree childTree = (ValueTree) entry.getValue();
                    if (childTree.value != null) {
                        written2.add(new NamedChild((ChildName) entry.getKey(), (DataNode) childTree.value));
                    }
                }
            }

            // These are added after the server-derived children, so when a name appears in both,
            // the direct write is applied last.
            for (NamedChild child : written2) {
                result = result.withChild(child.name, child.node);
            }
        }

        return result;
    }

    /**
     * Returns null when a complete write already covers the full path, since the server data there
     * is then irrelevant. Otherwise the server child is read and any writes under that path are
     * overlaid on it.
     */
    public DataNode calculateServerSnap(NodePath childPath, DataNode eventSnap, DataNode serverSnap) {
        WriteLog log = (WriteLog) this.target;
        NodePath path = (NodePath) this.source;
        Checks.require("Either existingEventSnap or existingServerSnap must exist", eventSnap != null || serverSnap != null);
        NodePath fullPath = path.append(childPath);
        DataNode result;
        if (log.writes.completeNode(fullPath) != null) {
            result = null;
        } else {
            WriteSet merge = log.writes.childWrite(fullPath);
            boolean empty = merge.tree.isEmpty();
            result = serverSnap.childAt(childPath);
            // An empty merge would leave the node unchanged, so applying it is skipped.
            if (!empty) {
                result = merge.apply(result);
            }
        }

        return result;
    }

    public DataNode getServerSnap(NodePath path) {
        // Returns the complete written node at source plus path, or null when no such write
        // exists.
        return ((WriteLog) this.target).writes.completeNode(((NodePath) this.source).append(path));
    }

    public void unmarkTracked(ItemHolder holder) {
        HolderRecord record = (HolderRecord) ((CompactMap) this.source).getOrDefault(holder, null);
        // A holder that was never marked has no record, so there is nothing to clear.
        if (record == null) {
            return;
        }

        // -2 is the inverse of 1, so only bit 1 is cleared and every other flag is kept.
        record.flags &= -2;
    }

    /**
     * Compacts earlier deletions first so that size and valueAt reflect live entries only. It then
     * scans from the end for the holder by identity and removes it from the record map as well.
     */
    public void removeEntry(ItemHolder holder) {
        SparseArrayStore store = (SparseArrayStore) this.target;
        if (store.hasGarbage) {
            store.compact();
        }

        // Only the last matching slot is deleted, because the loop breaks at the first hit going
        // backward.
        for (int index = store.size - 1; index >= 0; --index) {
            if (holder == ((SparseArrayStore) this.target).valueAt(index)) {
                // mark the slot deleted; it is removed on the next compaction
                SparseArrayStore array = (SparseArrayStore) this.target;
                Object[] slots = array.values;
                if (slots[index] != SparseArrayStore.DELETED) {
                    slots[index] = SparseArrayStore.DELETED;
                    array.hasGarbage = true;
                }
                break;
            }
        }

        HolderRecord record = (HolderRecord) ((CompactMap) this.source).remove(holder);
        if (record != null) {
            // The flags are zeroed before release, so a record reused from the pool starts empty.
            record.flags = 0;
            HolderRecord.pool.release(record);
        }
    }

    @Override
    public void flush(Completion completion) {
        Store.dispatch((List) this.source, completion);
    }

    /**
     * The argument order here is target, kind, source, unlike the two-argument constructor, which
     * takes source first.
     */
    public CacheHelper(Object target, int kind, Object source) {
        super();
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    public CacheHelper(Object source, Object target) {
        super();
        this.kind = 5;
        this.source = source;
        this.target = target;
    }

    /**
     * Kind 0 empties both collections. Every other kind resets the span array to -1 and drops
     * target.
     */
    public void reset() {
        switch (this.kind) {
            case 0:
                ((CompactMap) this.source).clear();
                ((SparseArrayStore) this.target).clear();
                return;
            default: {
                int[] spans = (int[]) this.source;
                // The array stays null until ensureCapacity is first called.
                if (spans != null) {
                    Arrays.fill(spans, -1);
                }

                this.target = null;
                return;
            }
        }
    }

    public CacheHelper(int kind) {
        super();
        this.kind = kind;
        // Kind 1 leaves both fields null. ensureCapacity and reset both handle a null source.
        if (kind != 1) {
            this.source = new CompactMap();
            this.target = new SparseArrayStore();
        }
    }

    public CacheHelper(BoundsCallback callback) {
        super();
        this.kind = 2;
        this.source = callback;
        this.target = new BoundFlags();
    }

    /**
     * On the first call with position 3, the array gets length max(3,10)+1=11. A later call with
     * position 25 doubles the length from 11 to 22 and then to 44, copies the 11 old slots and
     * fills indices 11 to 43 with -1. After either path, index position is valid.
     */
    public void ensureCapacity(int position) {
        if (((int[]) this.source) == null) {
            this.source = new int[Math.max(position, 10) + 1];
            Arrays.fill(((int[]) this.source), -1);
            return;
        }

        if (position >= ((int[]) this.source).length) {
            int[] old = ((int[]) this.source);
            int length = ((int[]) this.source).length;
            while (length <= position) {
                length *= 2;
            }

            this.source = new int[length];
            System.arraycopy(old, 0, ((int[]) this.source), 0, old.length);
            Arrays.fill(((int[]) this.source), old.length, ((int[]) this.source).length, -1);
        }
    }

    /**
     * Walks children from fromIndex toward toIndex, excluding toIndex. A child matching
     * preferredFlags is returned immediately. A child matching acceptableFlags is remembered, and
     * later matches overwrite it, so the last acceptable child in walk order is returned. Passing
     * 0 for either flag set skips that test. Equal indices return null.
     */
    public View findViewInRange(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        BoundsCallback callback = (BoundsCallback) this.source;
        int parentStart;
        // Orientation 0 takes the horizontal start of the parent. Any other value takes the
        // vertical start.
        switch (callback.orientation) {
            case 0:
                parentStart = ((LayoutHost) callback.layoutManager).getHorizontalStart();
                break;
            default:
                parentStart = ((LayoutHost) callback.layoutManager).getVerticalStart();
                break;
        }

        // The parent bounds are computed once, before the loop, and reused for every child.
        int parentEnd = ((BoundsCallback) this.source).getParentEnd();
        int step = toIndex > fromIndex ? 1 : -1;
        View acceptable = null;
        while (fromIndex != toIndex) {
            View child = ((LayoutHost) ((BoundsCallback) this.source).layoutManager).getChildAt(fromIndex);
            int childStart = ((BoundsCallback) this.source).getChildStart(child);
            int childEnd = ((BoundsCallback) this.source).getChildEnd(child);
            BoundFlags bounds = ((BoundFlags) this.target);
            bounds.parentStart = parentStart;
            bounds.parentEnd = parentEnd;
            bounds.childStart = childStart;
            bounds.childEnd = childEnd;
            if (preferredFlags != 0) {
                ((BoundFlags) this.target).flags = preferredFlags;
                if (((BoundFlags) this.target).matches()) {
                    return child;
                }
            }

            if (acceptableFlags != 0) {
                ((BoundFlags) this.target).flags = acceptableFlags;
                if (((BoundFlags) this.target).matches()) {
                    acceptable = child;
                }
            }

            fromIndex += step;
        }

        return acceptable;
    }

    /**
     * Fills the shared BoundFlags for a single view, the same way findViewInRange does, and tests
     * it against one fixed flag set.
     */
    public boolean matchesView(View view) {
        BoundFlags bounds = ((BoundFlags) this.target);
        BoundsCallback callback = (BoundsCallback) this.source;
        int parentStart;
        switch (callback.orientation) {
            case 0:
                parentStart = ((LayoutHost) callback.layoutManager).getHorizontalStart();
                break;
            default:
                parentStart = ((LayoutHost) callback.layoutManager).getVerticalStart();
                break;
        }

        int parentEnd = ((BoundsCallback) this.source).getParentEnd();
        int childStart = ((BoundsCallback) this.source).getChildStart(view);
        int childEnd = ((BoundsCallback) this.source).getChildEnd(view);
        bounds.parentStart = parentStart;
        bounds.parentEnd = parentEnd;
        bounds.childStart = childStart;
        bounds.childEnd = childEnd;
        ((BoundFlags) this.target).flags = 24579;
        return ((BoundFlags) this.target).matches();
    }
}
