// Stands in for Sentry's entry class: only its options callback type.
package io.sentry

object Sentry {
    fun interface OptionsConfiguration<T : SentryOptions> {
        fun configure(options: T)
    }
}
