/*
 * Immutable holder of one PendingIntent, set at construction, which may be null.
 */
package status;

import android.app.PendingIntent;

public final class PendingIntentResult {
    public final PendingIntent pendingIntent;

    public PendingIntentResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
