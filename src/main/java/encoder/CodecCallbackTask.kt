/*
 * Running it always calls start on the callback; a null callback throws NullPointerException.
 */
package encoder

/** Calls the encoder's callback; kind 0 tells it encoding started. */
class CodecCallbackTask(val callback: AudioCodecHolder?, val kind: Int) : Runnable {
    override fun run() {
        callback!!.start()
    }
}
