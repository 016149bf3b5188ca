// Stand-in for the Hisavana SDK's map iterator (not served): walks the keys (kind 0) or values (kind 1) of a CompactHashMap.
package com.cloud.hisavana.sdk;

import java.util.Iterator;
import java.util.NoSuchElementException;

import collection.MapCollections;

public final class MapValuesIterator implements Iterator {
    public final MapCollections views;
    public final int kind;
    public int index = -1;

    public MapValuesIterator(MapCollections views, int kind) {
        this.views = views;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index + 1 < ((CompactHashMap) views.map).size;
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        index++;
        return views.getEntry(index, kind);
    }

    @Override
    public void remove() {
        if (index < 0) throw new IllegalStateException();
        views.removeAt(index);
        index--;
    }
}
