/*
 * Holds triples of MediaFormat colour constants. Both presets pair BT.2020 with full range and
 * differ only in transfer, HLG or ST 2084, while UNSPECIFIED passes 0 for each part.
 */
package encoder;

import android.media.MediaFormat;

/** The colour standard, transfer and range that a video encoder writes. */
public final class EncoderDataSpace {

    public static final EncoderDataSpace UNSPECIFIED = new EncoderDataSpace(0, 0, 0);
    public static final EncoderDataSpace BT2020_HLG = new EncoderDataSpace(MediaFormat.COLOR_STANDARD_BT2020, MediaFormat.COLOR_TRANSFER_HLG, MediaFormat.COLOR_RANGE_FULL);
    public static final EncoderDataSpace BT2020_PQ = new EncoderDataSpace(MediaFormat.COLOR_STANDARD_BT2020, MediaFormat.COLOR_TRANSFER_ST2084, MediaFormat.COLOR_RANGE_FULL);

    public final int standard;
    public final int transfer;
    public final int range;

    /**
     * Nothing checks that the ints are MediaFormat constants; each is kept exactly as given.
     */
    public EncoderDataSpace(int standard, int transfer, int range) {
        this.standard = standard;
        this.transfer = transfer;
        this.range = range;
    }
}
