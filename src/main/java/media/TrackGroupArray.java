/*
 * Keeps the given formats array itself, not a copy; get throws for any index outside 0 to length -
 * 1.
 */
package media;

import base.Format;

/** The formats a period offers, in order. */
public final class TrackGroupArray {
    public final int length;
    private final Format[] formats;

    public TrackGroupArray(Format... formats) {
        this.formats = formats;
        length = formats.length;
    }

    public Format get(int index) {
        return formats[index];
    }
}
