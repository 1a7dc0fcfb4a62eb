/*
 * Keys iterate in first-insertion order, and putting a new list under an existing key keeps that
 * key's place.
 */
package collect;

import java.util.LinkedHashMap;

/** Header name to its values, in insertion order. */
public class MultimapStore extends LinkedHashMap<String, ValueList> {
    public static MultimapStore create() {
        return new MultimapStore();
    }
}
