/*
 * Immutable pair of window bounds; nothing here checks that start precedes end.
 */
package metrics;

/** The time window of the metrics being uploaded: from the last upload to now, in milliseconds. */
public final class UploadMetrics {
    public final long startMs;
    public final long endMs;

    public UploadMetrics(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
