/*
 * Holds a list of distinct non-null items that can be changed while it is being iterated. An
 * iterator counts itself as open and reads only the slots that existed when it was created.
 * Removals made while any iterator is open null the slot, and the nulls are compacted only when
 * the outermost iterator finishes. Items added during iteration go after the end a running
 * iterator saw, so that iterator never sees them.
 */
package com.obralix.vpn.base;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class IterableSnapshotList<E> implements Iterable<E> {

    private final List<E> items = new ArrayList<E>();
    /**
     * Number of open iterators; it drops only when an iterator runs to its end through hasNext or
     * next.
     */
    private int iterationDepth;
    /**
     * Live item count, which can be lower than items.size() while removed slots are still null.
     */
    private int count;
    private boolean hasPendingRemovals;

    private void endIteration() {
        iterationDepth--;
        if (iterationDepth > 0) return;

        if (!hasPendingRemovals) return;
        hasPendingRemovals = false;
        // Example: with [A, B, C], removing B during iteration gives [A, null, C]; when the last
        // iterator ends, compaction leaves [A, C].
        removeNulls();
    }

    private void removeNulls() {
        // Walks backward so that removing an entry does not shift the indexes still to be checked.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i) == null) {
                items.remove(i);
            }
        }
    }

    /**
     * Returns false for null or absent items. A match is nulled instead of removed while any
     * iteration is open, so the indexes of open iterators stay valid.
     */
    public boolean removeItem(E o) {
        if (o == null) return false;
        int index = items.indexOf(o);
        if (index == -1) return false;
        if (iterationDepth == 0) {
            items.remove(index);
        } else {
            hasPendingRemovals = true;
            items.set(index, null);
        }
        count--;
        return true;
    }

    public boolean addItem(E o) {
        // Uses equals through contains, so an equal item already present is rejected and the list
        // stays free of duplicates.
        if (o == null || items.contains(o)) return false;
        items.add(o);
        count++;
        return true;
    }

    private E itemAt(int index) {
        return items.get(index);
    }

    private void beginIteration() {
        iterationDepth++;
    }

    private int size() {
        return items.size();
    }

    @Override
    public Iterator<E> iterator() {
        return new SafeIterator();
    }

    private final class SafeIterator implements Iterator<E> {
        private int index;
        private int end;
        private boolean finished;

        public SafeIterator() {
            IterableSnapshotList.this.beginIteration();
            // The end index is fixed here, so items appended later are not visited by this
            // iterator.
            end = IterableSnapshotList.this.size();
        }

        private void finish() {
            if (!finished) {
                finished = true;
                IterableSnapshotList.this.endIteration();
            }
        }

        @Override
        public boolean hasNext() {
            // Scans with a copy of the index, so calling hasNext repeatedly skips nulls without
            // moving the iterator.
            int i = index;
            while (i < end && IterableSnapshotList.this.itemAt(i) == null) i++;
            if (i < end) return true;
            // Reaching the end closes the iteration at most once, which may trigger compaction.
            finish();
            return false;
        }

        @Override
        public E next() {
            while (index < end && IterableSnapshotList.this.itemAt(index) == null) index++;
            if (index >= end) {
                finish();
                throw new NoSuchElementException();
            }
            final int current = index++;
            return (E) IterableSnapshotList.this.itemAt(current);
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
