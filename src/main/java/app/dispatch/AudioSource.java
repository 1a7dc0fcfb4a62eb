/*
 * Holds an audio source's flags and derives from them whether audio is sent. updateState combines
 * the source state, the send request and the buffer provider's state, and startSending and
 * stopSending flip sending and stopRequested together. Silence and amplitude reports go to the
 * callback through callbackExecutor and are dropped while either is unset. The buffer-state
 * listener is attached on executor, the same executor as the source's own tasks.
 */
package app.dispatch;

import app.buffer.BufferProviderState;
import app.dispatch2.BufferProvider;
import app.holder.CallbackHolder;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The audio source's state machine: tasks posted on {@link #executor} move it between the
 * {@link AudioSourceState}s; audio is sent only while STARTED and sending was requested, and while
 * its buffer provider, if it has one, is ACTIVE. Errors, silence and levels go to the callback on
 * the callback executor.
 */
public class AudioSource {
    public final Executor executor;
    public AudioSourceState state = AudioSourceState.CONFIGURED;
    public final AtomicReference<Throwable> pendingError = new AtomicReference<>();
    /**
     * Set true whenever sending stops and false when it starts, and readable from other threads.
     */
    public final AtomicBoolean stopRequested = new AtomicBoolean();
    /** Silenced by the caller; sourceSilenced: the stream reports silence. */
    public boolean silenced;
    public boolean sourceSilenced;
    /** The silence last reported, null before the first report. */
    public Boolean reportedSilence;
    /**
     * sendingRequested records what the caller asked for; sending records what updateState last
     * decided.
     */
    public boolean sendingRequested;
    public boolean sending;
    public BufferProvider bufferProvider;
    /**
     * Reset to INACTIVE when the provider is detached, so a stale ACTIVE cannot keep audio
     * flowing.
     */
    public BufferProviderState bufferProviderState = BufferProviderState.INACTIVE;
    private BufferStateListener bufferStateListener;
    public Executor callbackExecutor;
    public CallbackHolder callback;
    public final Controller controller = new Controller();
    public final AudioWorker worker;
    public double amplitude;

    public AudioSource(Executor executor) {
        this.executor = executor;
        this.worker = new AudioWorker(executor);
    }

    public void setCallback(Executor callbackExecutor, CallbackHolder callback) {
        this.callbackExecutor = callbackExecutor;
        this.callback = callback;
    }

    /** Follows the new provider's state instead of the old one's; null only detaches the old one. */
    public void setBufferProvider(BufferProvider provider) {
        // The old provider is detached before the new one is attached, so its listener is removed
        // first.
        if (bufferProvider != null) {
            bufferProvider.removeObserver(bufferStateListener);
            bufferProvider = null;
            bufferStateListener = null;
            bufferProviderState = BufferProviderState.INACTIVE;
        }
        if (provider != null) {
            bufferProvider = provider;
            bufferStateListener = new BufferStateListener(this, provider);
            provider.addObserver(executor, bufferStateListener);
        }
        // Runs even when only detaching, so losing the provider can start or stop sending: e.g.
        // STARTED with sending requested and no provider sends.
        updateState();
    }

    /** Tells the callback the newest level (RecorderTask kind 3). */
    public void reportAmplitude(double level) {
        amplitude = level;
        // Levels are dropped, not queued, while the callback executor or callback is missing, but
        // amplitude still keeps the newest value.
        if (callbackExecutor != null && callback != null) {
            callbackExecutor.execute(new RecorderTask(this, callback));
        }
    }

    public void closeResources() {
        // Closing here only stops sending: sending goes false and stopRequested true.
        stopSending();
    }

    public void setState(AudioSourceState newState) {
        state = newState;
    }

    /**
     * Only stores the state; sending is decided again only by the no-argument updateState().
     */
    public void updateState(AudioSourceState newState) {
        setState(newState);
    }

    /** Sends while STARTED with sending requested, stops otherwise. */
    public void updateState() {
        // E.g. STARTED and requested with the provider INACTIVE stops sending; with it ACTIVE, or
        // with no provider at all, sending starts.
        if (state == AudioSourceState.STARTED && sendingRequested
                && (bufferProvider == null || bufferProviderState == BufferProviderState.ACTIVE)) {
            startSending();
        } else {
            stopSending();
        }
    }

    public void startSending() {
        // The guard makes repeated calls no-ops, so stopRequested changes only on a real
        // transition.
        if (!sending) {
            sending = true;
            stopRequested.set(false);
        }
    }

    public void stopSending() {
        if (sending) {
            sending = false;
            stopRequested.set(true);
        }
    }

    /** Reports the silence, the caller's or the stream's; a change goes to the callback (CallbackTask kind 0). */
    public void refreshSilence() {
        boolean silence = silenced || sourceSilenced;
        // reportedSilence starts null, so the first call always counts as a change: null then
        // false reports, false then false does not.
        boolean changed = !Boolean.valueOf(silence).equals(reportedSilence);
        // Stored even when no callback is set, so a change made then is never reported later.
        reportedSilence = silence;
        if (changed && callbackExecutor != null && callback != null) {
            callbackExecutor.execute(new CallbackTask(callback, silence, 0));
        }
    }

    /** The audio controller: closed once the source is released. */
    public static final class Controller {
        public final AtomicBoolean closed = new AtomicBoolean();
    }
}
