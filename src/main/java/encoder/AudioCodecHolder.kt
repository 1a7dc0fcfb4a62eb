/*
 * Records encoder events rather than reacting to them: start sets a flag, and report keeps only
 * the latest error.
 */
package encoder

/** The encoder's callback: told when encoding starts and of its errors. */
class AudioCodecHolder {
    var started = false
    var error: CodecErrorEvent? = null

    fun start() {
        started = true
    }

    fun report(event: CodecErrorEvent) {
        error = event
    }
}
