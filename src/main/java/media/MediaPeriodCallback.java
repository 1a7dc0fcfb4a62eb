/*
 * Loading callbacks; onPrepared is optional and does nothing by default.
 */
package media;

/** Told when a media period is prepared and when it wants to continue loading. */
public interface MediaPeriodCallback {
    void onContinueLoadingRequested(SequenceableLoader source);

    default void onPrepared(SequenceableLoader period) {
    }
}
