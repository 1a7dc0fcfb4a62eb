package face.detect;

import java.util.Collection;
import java.util.HashMap;

/** A multimap's storage: each key with the collection of its values. */
public final class BackingMap extends HashMap<Object, Collection<Object>> {
}
