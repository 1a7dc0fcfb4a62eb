/*
 * Keeps cache entries in a plain HashMap keyed by uri, with no synchronization of its own.
 */
package app.stream;

import app.streamcache.StreamCacheEntry;

import java.util.HashMap;
import java.util.Map;

/** The session's streams, with their cache entries by uri in {@link #store}. */
public final class StreamRegistry {
    public final Store store = new Store();

    public static final class Store {
        public final Map<String, StreamCacheEntry> entries = new HashMap<>();
    }
}
