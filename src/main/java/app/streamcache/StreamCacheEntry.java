/*
 * Records whether a cached stream is valid; refresh sets that and the time together, so
 * refreshedAtMs stays -1 until the first refresh.
 */
package app.streamcache;

import android.os.SystemClock;

/** A cached stream: whether its cached data is still valid, and when it was last refreshed. */
public final class StreamCacheEntry {
    public boolean valid;
    public long refreshedAtMs = -1;

    public void refresh(boolean valid) {
        this.valid = valid;
        refreshedAtMs = SystemClock.elapsedRealtime();
    }
}
