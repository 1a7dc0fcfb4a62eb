package app.stream

/** A media stream being prepared; its [tracks] are known once it is [prepared]. */
class StreamSession {
    @JvmField
    var tracks = TrackGroupList(emptyList())

    @JvmField
    var prepared = false

    fun checkPrepared() = check(prepared) { "Stream session is not prepared" }
}
