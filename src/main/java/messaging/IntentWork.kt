/*
 * Pairs an intent with a completion source whose task marks the work finished.
 */
package messaging

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

/** Work on one received intent; its task completes when the work is done. */
class IntentWork(@JvmField val intent: Intent) {
    @JvmField val completionSource = TaskCompletionSource<Void?>()
}
