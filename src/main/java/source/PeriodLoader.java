/*
 * Merges child period streams; pendingCount starts at the stream count, so zero streams start with
 * none pending, and trackGroups stays null until it is set.
 */
package source;

import media.MediaPeriodCallback;
import media.SequenceableLoader;
import media.TrackGroupArray;

/** A period merged from several streams; prepared once all of them are. */
public class PeriodLoader implements SequenceableLoader {
    public final MediaPeriodCallback callback;
    public final PeriodStream[] streams;
    public int pendingCount;
    public TrackGroupArray trackGroups;

    /**
     * With varargs, a passed array is kept as is, so later changes to that array show here.
     */
    public PeriodLoader(MediaPeriodCallback callback, PeriodStream... streams) {
        this.callback = callback;
        this.streams = streams;
        pendingCount = streams.length;
    }
}
