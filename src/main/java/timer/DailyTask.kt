/*
 * Reads a stored last-use time and clears the whole preferences file once more than 390 days have
 * passed.
 */
package timer

import android.content.Context
import app.core2.MultiHandler

/** Kind 25: clears the app set id storage once its last use is older than 13 months (390 days). */
class DailyTask(private val owner: MultiHandler, kind: Int) : Runnable {
    override fun run() {
        val preferences = MultiHandler.getPreferences(owner.data as Context)
        val lastUsed = preferences.getLong("app_set_id_last_used_time", -1L)
        // The value -1 means the time was never recorded, so nothing is cleared; 390 days is
        // 33,696,000,000 ms, which is why the product is computed as a Long.
        if (lastUsed != -1L && System.currentTimeMillis() - lastUsed > 390L * 86_400_000L) {
            preferences.edit().clear().commit()
        }
    }
}
