/*
 * Keeps the base class's encoder state in step with each codec call. The codec is configured at
 * construction and again after every reset, always with format.
 */
package encoder

import android.media.MediaCodec
import android.media.MediaFormat
import app.dispatch2.CodecEncoder
import java.util.concurrent.Executor

/** A [CodecEncoder] around [codec], configured with [format]; [encoder] is its input. */
class CodecEncoderHolder(tag: String, val codec: MediaCodec, val format: MediaFormat, val encoder: Any, executor: Executor = Executor { it.run() }) :
    CodecEncoder(tag, executor) {
    /** The codec was stopped for a surface change (flagged) or flushed (stopped). */
    var flagged = false
    var stopped = false

    init {
        configure()
    }

    private fun configure() = codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)

    fun setState(newState: CodecState) {
        state = newState
    }

    fun start() {
        codec.start()
        // Only start clears stopped; nothing in this class resets flagged.
        stopped = false
        state = CodecState.STARTED
    }

    fun pause() {
        state = CodecState.PAUSED
    }

    fun reset() {
        // reset leaves the codec unconfigured, so configure must follow before start can succeed.
        codec.reset()
        configure()
    }

    fun release() {
        codec.release()
        state = CodecState.RELEASED
    }
}
