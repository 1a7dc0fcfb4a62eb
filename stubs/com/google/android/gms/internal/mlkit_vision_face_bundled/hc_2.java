// Stand-in for the ML Kit bundle's collection helpers: removing a collection's elements from a set.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class hc_2 {
    private hc_2() {}

    /** Removes every element of collection from set; true when the set changed. */
    public static boolean a(Set set, Collection collection) {
        boolean changed = false;
        if (collection instanceof Set && collection.size() > set.size()) {
            for (Iterator it = set.iterator(); it.hasNext(); ) {
                if (collection.contains(it.next())) {
                    it.remove();
                    changed = true;
                }
            }
        } else {
            for (Object element : collection) {
                changed |= set.remove(element);
            }
        }
        return changed;
    }
}
