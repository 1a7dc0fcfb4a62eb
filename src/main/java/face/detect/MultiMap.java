/*
 * put creates a key's ArrayList on first use, appends duplicate values too, and always returns
 * true.
 */
package face.detect;

import java.util.ArrayList;
import java.util.Collection;

/** Keys with several values each, kept in backingMap; totalSize counts all values. */
public final class MultiMap {
    public final BackingMap backingMap = new BackingMap();
    public int totalSize;
    // Created on first use.
    public KeySetView keySetView;

    public boolean put(Object key, Object value) {
        Collection<Object> values = backingMap.get(key);
        if (values == null) {
            values = new ArrayList<>();
            backingMap.put(key, values);
        }
        values.add(value);
        // Example: putting (a, x) twice and (b, y) once gives two keys and a totalSize of 3.
        totalSize++;
        return true;
    }
}
