/*
 * Releases the wake locks that active holds by id.
 */
package messaging

import android.content.Intent
import android.os.PowerManager

/** Wake locks held while intents are handled, by the id the intent carries. */
object WakefulIntents {
    const val EXTRA_ID = "messaging.wakelockid"
    @JvmField val active = HashMap<Int, PowerManager.WakeLock>()

    /** Releases the wake lock of [intent]; false when it holds none. */
    @JvmStatic
    fun complete(intent: Intent): Boolean {
        val id = intent.getIntExtra(EXTRA_ID, 0)
        // A missing extra reads as 0, so id 0 means no lock.
        if (id == 0) return false
        // Removed under the map's lock, so two completions of one id release it only once.
        val lock = synchronized(active) { active.remove(id) } ?: return false
        lock.release()
        return true
    }
}
