/*
 * Presents the values of a MapCollections as a live Collection: reads and removals go to the
 * backing CompactHashMap by index, and adds are refused.
 */
package com.cloud.hisavana.sdk;

import collection.MapCollections;

import java.util.Collection;
import java.util.Iterator;

public final class MapValuesView implements Collection {
    /**
     * All reads pass through this map, so the view reflects changes made elsewhere and each
     * removal here changes the map.
     */
    public final MapCollections backingMap;

    public MapValuesView(MapCollections map) {
        this.backingMap = map;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        // Looks the value up by a scan of the values; a negative index means not found.
        return ((CompactHashMap) this.backingMap.map).indexOfValue(obj) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        for (Object obj : collection) {
            if (!contains(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return ((CompactHashMap) this.backingMap.map).size == 0;
    }

    @Override
    public final Iterator iterator() {
        // The 1 selects values, matching the index used by getEntry and toArrayImpl in this view.
        return new MapValuesIterator(this.backingMap, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        MapCollections values = this.backingMap;
        // Only the first matching entry is removed when the value occurs more than once.
        int indexOfValue = ((CompactHashMap) values.map).indexOfValue(obj);
        if (indexOfValue < 0) {
            return false;
        }
        values.removeAt(indexOfValue);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        MapCollections values = this.backingMap;
        int size = ((CompactHashMap) values.map).size;
        boolean changed = false;
        for (int i = 0; i < size; i++) {
            // After a removal the loop steps back and lowers its bound, so the entry now at i is
            // checked next; with size 3 and index 1 removed, i returns to 1 and size becomes 2.
            if (collection.contains(values.getEntry(i, 1))) {
                values.removeAt(i);
                i--;
                size--;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        MapCollections values = this.backingMap;
        int size = ((CompactHashMap) values.map).size;
        boolean changed = false;
        for (int i = 0; i < size; i++) {
            // Same index adjustment as removeAll, with the test inverted so entries missing from
            // the collection are dropped.
            if (!collection.contains(values.getEntry(i, 1))) {
                values.removeAt(i);
                i--;
                size--;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final int size() {
        return ((CompactHashMap) this.backingMap.map).size;
    }

    @Override
    public final Object[] toArray() {
        MapCollections values = this.backingMap;
        int size = ((CompactHashMap) values.map).size;
        Object[] objArr = new Object[size];
        for (int i = 0; i < size; i++) {
            objArr[i] = values.getEntry(i, 1);
        }
        return objArr;
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        return this.backingMap.toArrayImpl(1, objArr);
    }
}
