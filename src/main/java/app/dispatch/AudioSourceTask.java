/*
 * Runs one state-checked step on an AudioSource: kind 0 starts it, and any other kind applies a
 * requested silenced value. Both read the state ordinal (0 CONFIGURED, 1 STARTED, 2 RELEASED) and
 * throw AssertionError on a released source.
 */
package app.dispatch;

public final class AudioSourceTask implements Runnable {
    public final boolean silenced;
    public final AudioSource source;
    public final int kind;

    public AudioSourceTask(AudioSource source, boolean silenced, int kind) {
        this.kind = kind;
        this.source = source;
        this.silenced = silenced;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioSource audioSource = this.source;
                boolean silenced = this.silenced;
                int ordinal = audioSource.state.ordinal();
                // Starting from CONFIGURED clears the pending error and the stop request before
                // moving to STARTED. A source that is already STARTED is left as it is.
                if (ordinal == 0) {
                    audioSource.pendingError.set(null);
                    audioSource.stopRequested.set(false);
                    audioSource.setState(AudioSourceState.STARTED);
                    // The silenced value is applied by a separate kind-1 task on the source
                    // executor. Because the state is already STARTED at this point, that task can
                    // refresh silence.
                    audioSource.executor.execute(new AudioSourceTask(audioSource, silenced, 1));
                    audioSource.updateState();
                    return;
                } else if (ordinal != 2) {
                    return;
                } else {
                    throw new AssertionError("AudioSource is released");
                }
            default:
                AudioSource silencingSource = this.source;
                boolean requestedSilenced = this.silenced;
                int stateOrdinal = silencingSource.state.ordinal();
                if (stateOrdinal != 0 && stateOrdinal != 1) {
                    if (stateOrdinal != 2) {
                        return;
                    }
                    throw new AssertionError("AudioSource is released");
                } else if (silencingSource.silenced != requestedSilenced) {
                    silencingSource.silenced = requestedSilenced;
                    if (silencingSource.state == AudioSourceState.STARTED) {
                        silencingSource.refreshSilence();
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }
}
