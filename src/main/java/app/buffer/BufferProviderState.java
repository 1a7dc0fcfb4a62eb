/*
 * Two states only; BufferProvider and AudioSource both start from INACTIVE.
 */
package app.buffer;

/** Whether a buffer provider takes data: the audio source sends only to an ACTIVE one. */
public enum BufferProviderState {
    ACTIVE,
    INACTIVE
}
