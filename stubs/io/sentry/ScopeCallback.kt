// Stands in for Sentry's scope callback.
package io.sentry

fun interface ScopeCallback {
    fun run(scope: IScope)
}
