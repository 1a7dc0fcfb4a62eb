// Stands in for Sentry's options.
package io.sentry

open class SentryOptions {
    @JvmField
    var dsn: String? = null

    @JvmField
    var environment: String? = null

    @JvmField
    var cacheDirPath: String? = null
}
