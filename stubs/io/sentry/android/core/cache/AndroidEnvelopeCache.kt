// Stands in for Sentry's Android envelope cache: writes the last reported ANR's marker.
package io.sentry.android.core.cache

import io.sentry.android.core.AnrV2Integration
import io.sentry.android.core.SentryAndroidOptions
import java.io.File

class AndroidEnvelopeCache {
    companion object {
        /** Stores the hint's timestamp in the cache dir's last_anr_report file; no cache dir, no file. */
        fun f(cache: AndroidEnvelopeCache, options: SentryAndroidOptions, hint: AnrV2Integration.AnrV2Hint) {
            val dir = options.cacheDirPath ?: return
            File(dir, "last_anr_report").writeText(hint.timestamp.toString())
        }
    }
}
