// Stands in for Sentry's hint helpers: only the consumer type.
package io.sentry.util

object HintUtils {
    fun interface SentryConsumer<T> {
        fun accept(t: T)
    }
}
