/*
 * Presents the entries of the owning AsMapView's submap as a set. contains and size read
 * owner.submap, while clear and isEmpty forward to owner itself. remove looks up the MultiMap
 * behind the owner. It takes a found entry's key out of that MultiMap's backingMap, empties the
 * value collection the key held and lowers totalSize by that collection's size. removeAll first
 * tries hc_2.a and retainAll first tries super.retainAll. On UnsupportedOperationException,
 * removeAll falls back to one remove per element, and retainAll to keeping keys through the
 * multimap's KeySetView.
 */
package face.detect;

import com.google.android.gms.internal.mlkit_vision_face_bundled.hc_2;

import detection.parcel.AsMapView;
import detection.parcel.BaseSetView;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import unnamed.Helpers;

public final class EntrySetView extends BaseSetView {

    public final AsMapView owner;

    public EntrySetView(AsMapView asMapView) {
        super(1);
        owner = asMapView;
    }

    @Override
    public final void clear() {
        owner.clear();
    }

    @Override
    public final boolean contains(Object candidate) {
        Collection collection = owner.submap.entrySet();
        // getClass() is a null check outside the try, so a null entry set throws
        // NullPointerException instead of reporting false.
        collection.getClass();
        boolean found;
        try {
            found = collection.contains(candidate);
        }
        catch (ClassCastException | NullPointerException unused) {
            found = false;
        }
        return found;
    }

    @Override
    public final boolean isEmpty() {
        return owner.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(owner);
    }

    @Override
    public final boolean remove(Object candidate) {
        if (!contains(candidate)) {
            return false;
        }
        // Only the entry's key is used, so every value stored under that key is removed, not just
        // the entry's own value.
        Map.Entry entry = (Map.Entry) candidate;
        entry.getClass();
        MultiMap multiMap = (MultiMap) owner.multimap;
        Object key = entry.getKey();
        BackingMap backingMap = multiMap.backingMap;
        backingMap.getClass();
        Object removed = null;
        try {
            removed = backingMap.remove(key);
        } catch (ClassCastException | NullPointerException unused) {
            // keys the backing map cannot hold count as absent
        }
        Collection values = (Collection) removed;
        if (values != null) {
            // The size is read before clear(), because clearing first would subtract 0 and leave
            // totalSize too large; with 3 values, totalSize drops by 3.
            int size = values.size();
            values.clear();
            multiMap.totalSize -= size;
            return true;
        }
        // Still true when the backing map yields null, since contains already found the entry.
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        try {
            // throw null raises NullPointerException, which the UnsupportedOperationException
            // handler does not catch, so a null argument propagates to the caller.
            if (collection == null) {
                throw null;
            }
            return hc_2.a(this, collection);
        } catch (UnsupportedOperationException unused) {
            Iterator iterator = collection.iterator();
            // changed ORs every result, so one successful removal is enough for the call to return
            // true.
            boolean changed = false;
            while (iterator.hasNext()) {
                changed |= remove(iterator.next());
            }
            return changed;
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        try {
            if (collection == null) {
                throw null;
            }
            return super.retainAll(collection);
        } catch (UnsupportedOperationException unused) {
            int size = collection.size();
            if (size < 0) {
                throw new IllegalArgumentException(Helpers.concat(size, "expectedSize cannot be negative but was: "));
            }
            // Sizes the set for the 0.75 load factor: a size of 2 gives 3, a size of 10 gives
            // ceil(13.33) = 14, and sizes from 2^30 up give Integer.MAX_VALUE.
            int capacity = size < 3 ? size + 1 : size < 1073741824 ? (int) Math.ceil(size / 0.75d) : Integer.MAX_VALUE;
            HashSet keys = new HashSet(capacity);
            for (Object candidate : collection) {
                // Candidates that are not contained here, or are not Map.Entry, add no key, and
                // retention is then decided per key rather than per entry.
                if (contains(candidate) && (candidate instanceof Map.Entry)) {
                    keys.add(((Map.Entry) candidate).getKey());
                }
            }
            MultiMap multiMap = (MultiMap) owner.multimap;
            KeySetView keySetView = multiMap.keySetView;
            // The KeySetView is created on first need and cached on the multimap for later calls.
            if (keySetView == null) {
                keySetView = new KeySetView(multiMap, multiMap.backingMap);
                multiMap.keySetView = keySetView;
            }
            return keySetView.retainAll(keys);
        }
    }

    @Override
    public final int size() {
        return owner.submap.size();
    }
}
