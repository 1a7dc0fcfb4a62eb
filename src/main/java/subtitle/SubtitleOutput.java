/*
 * Immutable span of cues whose start and end times are in microseconds; the cue list is stored as
 * given, not copied.
 */
package subtitle;

import java.util.List;

import cue.Cue;

/** Cues with the time span they show in, in microseconds. */
public final class SubtitleOutput {
    public final long startTimeUs;
    public final long endTimeUs;
    public final List<Cue> cues;

    public SubtitleOutput(long startTimeUs, long endTimeUs, List<Cue> cues) {
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.cues = cues;
    }
}
