/*
 * Tracks whether a stream session is ready: tracks starts as an empty list and prepared as false,
 * and checkPrepared throws IllegalStateException until prepared is set to true.
 */
package app.stream

/** A media stream being prepared; its [tracks] are known once it is [prepared]. */
class StreamSession {
    @JvmField
    var tracks = TrackGroupList(emptyList())

    @JvmField
    var prepared = false

    /** The session's stream registry, in [Holder.value]. */
    @JvmField
    val holder = Holder()

    fun checkPrepared() = check(prepared) { "Stream session is not prepared" }

    class Holder {
        @JvmField
        var value: Any? = null
    }
}
