/*
 * Holds the worker's executor and two flags: released is atomic so it can be checked across
 * threads, and stopped is set by AudioWorkerTask.
 */
package app.dispatch;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** Reads audio on its own executor until stopped; released once (AudioWorkerTask kind 3 stops it). */
public final class AudioWorker {
    public final Executor executor;
    public final AtomicBoolean released = new AtomicBoolean();
    public boolean stopped;

    public AudioWorker(Executor executor) {
        this.executor = executor;
    }
}
