/*
 * Coordinates a codec encoder's input side and its state. Callers queue completers to wait for
 * input buffers, and each buffer index the codec offers goes to the oldest waiter, wrapped as an
 * InputBuffer and remembered in inputBuffers. The callback and its executor are swapped together
 * under lock, so readers holding lock see a matching pair. An error moves the state to ERROR and
 * stores the code, message and cause in fields.
 */
package app.dispatch2;

import app.concurrent.Completer;
import app.dispatch.RecorderTask;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * An encoder around a codec (the codec itself is the device's): it lends input buffers to those
 * who wait for one, and posts the codec's events to its callback on the callback executor.
 */
public class CodecEncoder {
    /** The order matters: RecorderTask reads the ordinals. */
    public enum State {
        CONFIGURED, STARTED, PAUSED, STOPPING, PENDING_START, PENDING_START_PAUSED, PENDING_RELEASE, ERROR, RELEASED
    }

    public final String tag;
    public final Executor executor;
    public final Object lock = new Object();
    public final MediaCodecCallback codecCallback = new MediaCodecCallback(this);
    public State state = State.CONFIGURED;
    public EncoderCallback encoderCallback;
    public Executor callbackExecutor;
    public final Set<InputBuffer> inputBuffers = new HashSet<>();
    /**
     * First in, first out; ArrayDeque rejects a null completer with NullPointerException.
     */
    public final Deque<Completer> completers = new ArrayDeque<>();
    public int errorCode;
    public String errorMessage;
    public Throwable error;

    public CodecEncoder(String tag, Executor executor) {
        this.tag = tag;
        this.executor = executor;
    }

    public void setEncoderCallback(EncoderCallback callback, Executor callbackExecutor) {
        synchronized (lock) {
            this.encoderCallback = callback;
            this.callbackExecutor = callbackExecutor;
        }
    }

    /** The completer gets the next free input buffer; cancelling it withdraws the wait (RecorderTask kind 24). */
    public void acquireInputBuffer(Completer completer) {
        completers.add(completer);
        // The withdrawal runs on the encoder's executor, not on the thread that cancels.
        completer.addCancellationListener(new RecorderTask(this, 24, completer), executor);
    }

    /** The codec has a free input buffer: the first waiter gets it. */
    public void onInputBufferAvailable(int index) {
        // poll returns null on an empty queue, so with no waiter nothing is recorded for this
        // index.
        Completer waiter = completers.poll();
        if (waiter != null) {
            InputBuffer buffer = new InputBuffer(this, index);
            inputBuffers.add(buffer);
            waiter.set(buffer);
        }
    }

    public void handleError(int code, String message, Throwable cause) {
        // Only records the failure in fields; no callback is told here.
        state = State.ERROR;
        errorCode = code;
        errorMessage = message;
        error = cause;
    }
}
