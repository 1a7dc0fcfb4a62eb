/*
 * Adds nothing to StreamListener but its kind number: the constructor passes the listener and
 * executor through unchanged, and taskKind() answers 20.
 */
package app.camera;

import androidx.camera.core.impl.o1_2;

import app.stream.StreamListener;

import java.util.concurrent.Executor;

/** The capture pipeline's reader of captured images: announced as RecorderTask kind 20. */
public final class CaptureNode extends StreamListener {
    public CaptureNode(o1_2 listener, Executor executor) {
        super(listener, executor);
    }

    @Override
    protected int taskKind() {
        return 20;
    }
}
