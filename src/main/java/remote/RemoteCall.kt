/*
 * A single-method interface, usable as a lambda, that takes a client and a source.
 */
package remote

/** A call made on a service client, completing the task source it is given. */
fun interface RemoteCall {
    fun accept(client: Any?, source: Any?)
}
