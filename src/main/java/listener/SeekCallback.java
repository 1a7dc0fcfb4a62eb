/*
 * Retry listener that receives the attempt number of each retry.
 */
package listener;

/** Told of each retry of an attempt. */
public interface SeekCallback {
    void onRetry(int attemptNumber);
}
