// Stand-in for the camera plugin's pigeon reply: a reply list of one is success, of three an error, none a channel error; handed to the callback as a Result.
package io.flutter.plugins.camera

class d0_2(private val a: Any, private val b: String, private val c: Int) {
    @Suppress("UNCHECKED_CAST")
    fun a(reply: Any?) {
        val result: Result<Unit> = when {
            reply !is List<*> -> Result.failure(e0_2("channel-error", "Unable to establish connection on channel: '$b'.", ""))
            reply.size > 1 -> Result.failure(e0_2(reply[0] as String, reply[1] as String?, reply[2]))
            else -> Result.success(Unit)
        }
        (a as (Result<Unit>) -> Unit)(result)
    }
}
