/*
 * Holds the shared zero-to-zero range meaning no frame rate was requested.
 */
package video;

import android.util.Range;

public final class FrameRates {

    /** No operating frame rate range was asked for. */
    public static final Range<Integer> UNSPECIFIED_RANGE = new Range<>(0, 0);

    private FrameRates() {
    }
}
