// Stands in for Sentry's scope interface: its transaction and tags.
package io.sentry

interface IScope {
    var transaction: ITransaction?

    val tags: MutableMap<String, String>

    fun withTransaction(callback: Scope.IWithTransaction)
}
