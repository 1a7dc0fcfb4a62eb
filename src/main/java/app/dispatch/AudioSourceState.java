/*
 * States an audio source moves through; tasks switch on their ordinals 0, 1 and 2.
 */
package app.dispatch;

public enum AudioSourceState {
    CONFIGURED,
    STARTED,
    RELEASED
}
