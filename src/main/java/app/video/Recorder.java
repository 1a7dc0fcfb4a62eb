/*
 * Keeps the latest audio state that is pushed in. onAudioSilenceChanged appends the current
 * audioSilenced value, so callers set that field first, and every call adds an entry even when the
 * value repeats. accept keeps only the most recent error.
 */
package app.video;

import app.function.ErrorConsumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The recorder's view of its audio source: the silence state, the amplitude, and an audio error
 * once one came. Each change of silence is added to {@link #statusUpdates}.
 */
public class Recorder implements ErrorConsumer {
    public boolean audioSilenced;
    public double audioAmplitude;
    public Throwable audioError;
    public final List<Boolean> statusUpdates = new ArrayList<>();

    public void onAudioSilenceChanged() {
        statusUpdates.add(audioSilenced);
    }

    @Override
    public void accept(Throwable error) {
        audioError = error;
    }
}
