/*
 * Wraps an AudioRecord with a started flag. stop() uses getAndSet, so only the call that finds the
 * flag true stops the recorder, and repeated or concurrent stops stop it once.
 */
package app.dispatch

import android.media.AudioRecord
import executor.AudioConfig
import handler.AudioHandler
import java.util.concurrent.atomic.AtomicBoolean

/** Reads the microphone through [audioRecord]; [handler] hears of silence on [config]. */
class AudioStream(val audioRecord: AudioRecord) {
    val started = AtomicBoolean()
    var handler: AudioHandler? = null
    var config: AudioConfig? = null
    var callbackImpl: AudioCallbackImpl? = null

    fun stop() {
        if (started.getAndSet(false)) {
            audioRecord.stop()
        }
    }
}
