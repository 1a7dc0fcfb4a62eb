/*
 * Queues incoming images and tells the listener, on its executor, each time one arrives.
 * acquireLatestImage returns the newest image and closes all older ones. The deque is guarded by
 * synchronizing on itself.
 */
package app.stream;

import androidx.camera.core.impl.o1_2;
import androidx.camera.core.impl.p1_2;

import app.dispatch.RecorderTask;
import app.imaging.ImageFrame;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.Executor;

/**
 * A reader of a stream's images: each new image is announced to the listener on its executor
 * (RecorderTask kind 18), which takes the newest; older ones are closed.
 */
public class StreamListener implements p1_2 {
    public final o1_2 listener;
    public final Executor executor;
    private final Deque<ImageFrame> images = new ArrayDeque<>();

    public StreamListener(o1_2 listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    /**
     * Subclasses may override this to post a different RecorderTask kind.
     */
    protected int taskKind() {
        return 18;
    }

    public void onImageAvailable(ImageFrame image) {
        synchronized (images) {
            images.add(image);
        }
        executor.execute(new RecorderTask(this, taskKind(), listener));
    }

    @Override
    public ImageFrame acquireLatestImage() {
        synchronized (images) {
            ImageFrame latest = images.pollLast();
            // For example, with images A, B and C queued, C is returned and A and B are closed. An
            // empty queue returns null.
            while (!images.isEmpty()) {
                images.poll().close();
            }
            return latest;
        }
    }
}
