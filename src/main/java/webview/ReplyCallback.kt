/*
 * Mutable result holder; WebViewCallbackTask writes both error and done.
 */
package webview

/** Receives the outcome of a call to Dart: [error] is null after a success. */
class ReplyCallback(val kind: Int) {
    var done = false
    var error: String? = null
}
