// Stand-in for the Hisavana SDK's map views holder (not served): the entry, key and value views of one CompactHashMap.
package views;

import com.cloud.hisavana.sdk.CompactHashMap;

import collection.MapCollections;

public final class MapViews extends MapCollections {
    public Object entrySet;
    public Object keySet;
    public Object values;

    public MapViews(CompactHashMap map) {
        super(map);
    }
}
