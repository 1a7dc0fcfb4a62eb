// Stands in for Sentry's scope.
package io.sentry

class Scope : IScope {
    override var transaction: ITransaction? = null

    override val tags = HashMap<String, String>()

    /**
     * Calls back without taking the transaction lock that Sentry's own Scope holds here.
     */
    override fun withTransaction(callback: IWithTransaction) = callback.accept(transaction)

    fun interface IWithTransaction {
        fun accept(transaction: ITransaction?)
    }
}
