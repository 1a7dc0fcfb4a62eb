/*
 * Walks the view's submap entries and hands out each one as a new SimpleImmutableEntry. The
 * inherited remove throws UnsupportedOperationException, so removing an entry through this
 * iterator always fails.
 */
package face.detect;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

import detection.parcel.AsMapView;

/** Iterates the (key, values) entries of an AsMapView, read-only: removals go through the views' own methods. */
public final class EntryIterator implements Iterator {
    private final Iterator<Map.Entry> entries;

    public EntryIterator(AsMapView owner) {
        this.entries = owner.submap.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        Map.Entry entry = entries.next();
        // setValue on the returned entry throws, but the entry holds the same key and the same
        // live values collection, not copies.
        return new AbstractMap.SimpleImmutableEntry(entry.getKey(), entry.getValue());
    }
}
