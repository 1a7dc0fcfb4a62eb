/*
 * An immutable carrier for one nanosecond timestamp that consumers read directly.
 */
package app.camera;

/** A camera frame handed to a frame consumer, with its timestamp. */
public final class Frame {
    public final long timestampNs;

    public Frame(long timestampNs) {
        this.timestampNs = timestampNs;
    }
}
