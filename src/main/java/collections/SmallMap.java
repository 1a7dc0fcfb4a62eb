package collections;

import java.util.HashMap;

/** A map meant for few entries. */
public class SmallMap<K, V> extends HashMap<K, V> {
}
