package app.dispatch;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The audio source's state machine: tasks posted on {@link #executor} move it between the
 * {@link AudioSourceState}s; audio is sent only while STARTED and sending was requested.
 */
public class AudioSource {
    public final Executor executor;
    public AudioSourceState state = AudioSourceState.CONFIGURED;
    public final AtomicReference<Throwable> pendingError = new AtomicReference<>();
    public final AtomicBoolean stopRequested = new AtomicBoolean();
    /** Silenced by the caller; sourceSilenced: the stream reports silence. */
    public boolean silenced;
    public boolean sourceSilenced;
    /** The silence last reported, null before the first report. */
    public Boolean reportedSilence;
    public boolean sendingRequested;
    public boolean sending;

    public AudioSource(Executor executor) {
        this.executor = executor;
    }

    public void setState(AudioSourceState newState) {
        state = newState;
    }

    public void updateState(AudioSourceState newState) {
        setState(newState);
    }

    /** Sends while STARTED with sending requested, stops otherwise. */
    public void updateState() {
        if (state == AudioSourceState.STARTED && sendingRequested) {
            startSending();
        } else {
            stopSending();
        }
    }

    public void startSending() {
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

    /** Reports the silence, the caller's or the stream's. */
    public void refreshSilence() {
        reportedSilence = silenced || sourceSilenced;
    }
}
