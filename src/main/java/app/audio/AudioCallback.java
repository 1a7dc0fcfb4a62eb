/*
 * Wraps the source object so the audio stream can reach it later.
 */
package app.audio;

/** The audio stream's callback into the source it feeds. */
public class AudioCallback {
    public final Object source;

    public AudioCallback(Object source) {
        this.source = source;
    }
}
