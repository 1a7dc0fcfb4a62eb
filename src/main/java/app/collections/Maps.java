/*
 * Builds insertion-ordered maps from pairs; a repeated key keeps its first position but takes the
 * later value, e.g. (a,1),(b,2),(a,3) gives {a=3, b=2}.
 */
package app.collections;

import app.tuple.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Maps {
    private Maps() {
    }

    /** A map of the pairs, in their order; a later pair replaces an earlier one with the same key. */
    public static Map<Object, Object> mapOf(Pair... pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (Pair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
