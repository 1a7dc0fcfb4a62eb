// Stands in for Sentry's ANR integration: only its hint, with the ANR's timestamp.
package io.sentry.android.core

class AnrV2Integration {
    class AnrV2Hint(@JvmField val timestamp: Long)
}
