/*
 * A live key view: size and iteration read the backing map directly, so they reflect later puts.
 * add is not overridden, so AbstractSet's add throws UnsupportedOperationException.
 */
package face.detect;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** The keys of a multimap; removing a key drops its values and lowers totalSize. */
public final class KeySetView extends AbstractSet {
    private final MultiMap multiMap;
    private final BackingMap map;

    public KeySetView(MultiMap multiMap, BackingMap map) {
        this.multiMap = multiMap;
        this.map = map;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public Iterator iterator() {
        Iterator<Map.Entry<Object, Collection<Object>>> entries = map.entrySet().iterator();
        return new Iterator() {
            // The values of the key last returned by next, kept so that remove can count and clear
            // them.
            Collection<Object> current;

            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                Map.Entry<Object, Collection<Object>> entry = entries.next();
                current = entry.getValue();
                return entry.getKey();
            }

            @Override
            public void remove() {
                // Removes the map entry first; calling remove before next, or twice in a row,
                // throws IllegalStateException from the map's iterator.
                entries.remove();
                // Example: removing a key that has 3 values when totalSize is 5 leaves totalSize
                // at 2.
                multiMap.totalSize -= current.size();
                current.clear();
            }
        };
    }
}
