/*
 * Runs on the worker's executor and acts by kind; only kind 3 does anything, marking the worker
 * stopped, and other kinds are no-ops.
 */
package app.dispatch;

/** A task on the audio worker's executor: kind 3 stops the reads of a released worker. */
public final class AudioWorkerTask implements Runnable {
    public final AudioWorker worker;
    public final int kind;

    public AudioWorkerTask(AudioWorker worker, int kind) {
        this.worker = worker;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            worker.stopped = true;
        }
    }
}
