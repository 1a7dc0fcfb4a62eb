/*
 * Receives each decoded call together with the result object that answers it.
 */
package channel

fun interface MethodCallHandler {
    fun onMethodCall(call: MethodCall, result: MethodResult)
}
