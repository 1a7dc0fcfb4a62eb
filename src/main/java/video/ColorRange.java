/*
 * Holds one immutable bit depth; no range check is made on it.
 */
package video;

/** A video dynamic range, by its bit depth (8 for SDR, 10 for HDR). */
public final class ColorRange {

    public final int bitDepth;

    public ColorRange(int bitDepth) {
        this.bitDepth = bitDepth;
    }
}
