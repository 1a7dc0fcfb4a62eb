// Stand-in for the camera plugin's result of an operation that answers a value.
package io.flutter.plugins.camera

interface c0_2 {
    fun success(value: Any?)

    /** Answers the error's envelope (code, message, details) as the reply. */
    fun a(error: Throwable) {
        // Other throwables fail the cast, unlike pigeon's wrapper.
        val flutterError = error as e0_2
        success(arrayListOf(flutterError.code, flutterError.message, flutterError.details))
    }
}
