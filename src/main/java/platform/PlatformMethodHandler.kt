/*
 * Answers two system-chrome method calls. It parses the JSON arguments with MultiHandler helpers,
 * applies the result to the window kept in the owner's state, and then replies with success;
 * unknown methods get notImplemented.
 */
package platform

import app.core2.MultiHandler
import channel.MethodCall
import channel.MethodCallHandler
import channel.MethodResult
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Kind 1 answers the calls on "flutter/platform": the parsed overlays and chrome style go to the
 * window the host keeps in the owner's state (none: they are parsed and dropped).
 */
class PlatformMethodHandler(private val owner: MultiHandler, kind: Int) : MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        // When state is null the cast yields null, so parsing still runs and parse errors still
        // reach the caller, but nothing is applied.
        val window = owner.state as PlatformWindow?
        try {
            when (call.method) {
                "SystemChrome.setEnabledSystemUIOverlays" -> {
                    val overlays = MultiHandler.parseOverlays(owner, call.arguments as JSONArray)
                    window?.showSystemOverlays(overlays)
                }
                "SystemChrome.setSystemUIOverlayStyle" -> {
                    val style = MultiHandler.parseSystemChromeStyle(owner, call.arguments as JSONObject)
                    window?.setSystemChromeStyle(style)
                }
                else -> {
                    result.notImplemented()
                    // The early return keeps success from being sent after notImplemented.
                    return
                }
            }
            result.success(null)
        } catch (e: JSONException) {
            // Both kinds of parse failure share the "error" code and pass on the exception's
            // message without details.
            result.error("error", e.message, null)
        } catch (e: NoSuchFieldException) {
            result.error("error", e.message, null)
        }
    }
}
