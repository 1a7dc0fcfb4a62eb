/*
 * Final, unchecked frame values; size is a long while the other four are ints, so it can exceed
 * Integer.MAX_VALUE.
 */
package face.detect;

public final class FrameInfo {
    public final int width;
    public final int height;
    public final int rotation;
    public final int format;
    public final long size;

    public FrameInfo(int width, int height, int rotation, int format, long size) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.format = format;
        this.size = size;
    }
}
