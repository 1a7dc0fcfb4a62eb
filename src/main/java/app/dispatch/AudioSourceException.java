/*
 * Carries a message and the underlying cause of the audio failure.
 */
package app.dispatch;

/** The audio source failed. */
public class AudioSourceException extends Exception {
    public AudioSourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
