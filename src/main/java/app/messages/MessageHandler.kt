/*
 * Implementers take a channel message and answer it through the given Reply.
 */
package app.messages

import app.support.Reply

/** Handles a channel message and answers through the reply. */
interface MessageHandler {
    fun onMessageReply(message: Any?, reply: Reply)
}
