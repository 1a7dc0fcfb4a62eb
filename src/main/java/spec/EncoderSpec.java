/*
 * Holds the encoder's supported bitrate range as an android.util.Range, which includes both of its
 * ends.
 */
package spec;

import android.util.Range;

/** What a video encoder supports. */
public final class EncoderSpec {

    public final Range<Integer> bitrateRange;

    public EncoderSpec(Range<Integer> bitrateRange) {
        this.bitrateRange = bitrateRange;
    }
}
