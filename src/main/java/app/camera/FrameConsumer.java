/*
 * Frames are pushed one at a time through accept, and nothing comes back.
 */
package app.camera;

/** Takes camera frames. */
public interface FrameConsumer {
    void accept(Frame frame);
}
