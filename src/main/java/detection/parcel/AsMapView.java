/*
 * A map view of a multimap: entrySet wraps this view in a new EntrySetView on each call, and clear
 * empties the values while keeping the multimap's totalSize matched.
 */
package detection.parcel;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import face.detect.EntrySetView;
import face.detect.MultiMap;

/** A multimap seen as a map from each key to its values, over submap (the multimap's backing map or a part of it). */
public final class AsMapView extends AbstractMap {
    public final Object multimap;
    public final Map submap;

    public AsMapView(Object multimap, Map submap) {
        this.multimap = multimap;
        this.submap = submap;
    }

    @Override
    public Set entrySet() {
        return new EntrySetView(this);
    }

    /** Removes every key of submap with its values from the multimap. */
    @Override
    public void clear() {
        MultiMap multiMap = (MultiMap) multimap;
        for (Object values : submap.values()) {
            // Each size is subtracted before its list is cleared; lists of 3 and 2 under a
            // totalSize of 7 leave 2.
            multiMap.totalSize -= ((Collection) values).size();
            ((Collection) values).clear();
        }
        submap.clear();
    }
}
