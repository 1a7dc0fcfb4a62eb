/*
 * Turns Dart's reply into the callback's error. A reply that is not a list becomes a channel error
 * naming the channel. A list of two or more items gives "code: message". A shorter list means
 * success. done is set last, after error.
 */
package webview

import shared.MessageChannel

/** Reads Dart's reply to a web view client call (kind 6 client cert request, 7 request loading). */
class WebViewCallbackTask(val callback: ReplyCallback, val kind: Int) : MessageChannel.Reply {
    override fun reply(value: Any?) {
        val channel = if (kind == 6) "onReceivedClientCertRequest" else "requestLoading"
        callback.error = when {
            value !is List<*> -> "channel-error: Unable to establish connection on channel: '$channel'."
            value.size > 1 -> "${value[0]}: ${value[1]}"
            else -> null
        }
        callback.done = true
    }
}
