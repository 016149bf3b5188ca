// Stand-in for the Hisavana SDK's map set view (not served): the entry (kind 0) or key (kind 1) set of a CompactHashMap.
package com.cloud.hisavana.sdk;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;

import collection.MapCollections;

public final class MapSetView extends AbstractSet {
    public final MapCollections views;
    public final int kind;

    public MapSetView(MapCollections views, int kind) {
        this.views = views;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        if (kind == 1) {
            return new MapValuesIterator(views, 0);
        }
        MapValuesIterator keys = new MapValuesIterator(views, 0);
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return keys.hasNext();
            }

            @Override
            public Object next() {
                Object key = keys.next();
                return new AbstractMap.SimpleEntry<>(key, views.getEntry(keys.index, 1));
            }

            @Override
            public void remove() {
                keys.remove();
            }
        };
    }

    @Override
    public int size() {
        return ((CompactHashMap) views.map).size;
    }
}
