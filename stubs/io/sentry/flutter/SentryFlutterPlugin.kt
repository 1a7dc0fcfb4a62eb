// Stands in for Sentry's Flutter plugin: removes tags and configures options for Dart's calls.
package io.sentry.flutter

import bridge.ResultSink
import io.sentry.IScope
import io.sentry.android.core.SentryAndroidOptions

class SentryFlutterPlugin {
    companion object {
        /** Removes the tag [key] from the scope and replies with an empty string. */
        fun a(key: String?, result: ResultSink?, scope: IScope) {
            scope.tags.remove(key)
            result?.success("")
        }

        /** Copies dsn and environment from Dart's options map. */
        fun c(plugin: SentryFlutterPlugin?, arguments: Map<*, *>?, options: SentryAndroidOptions) {
            options.dsn = arguments?.get("dsn") as String?
            options.environment = arguments?.get("environment") as String?
        }
    }
}
