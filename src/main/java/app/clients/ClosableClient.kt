/*
 * Implementers free their resources in close() once the client's work is done.
 */
package app.clients

/** A client closed once its work is done. */
interface ClosableClient {
    fun close()
}
