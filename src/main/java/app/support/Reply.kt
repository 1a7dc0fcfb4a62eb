/*
 * Has a single method, so a lambda can answer a channel message.
 */
package app.support

/** Sends the answer to a channel message. */
fun interface Reply {
    fun reply(message: Any?)
}
