/*
 * Static wrappers for AudioRecord's recording-callback registration; @JvmStatic lets Java call
 * them as plain static methods.
 */
package audiocompat

import android.media.AudioManager
import android.media.AudioRecord
import java.util.concurrent.Executor

/** AudioRecord's recording callbacks (API 29). */
object AudioApi {
    /**
     * The !! checks throw NullPointerException for a null executor or callback before anything is
     * registered.
     */
    @JvmStatic
    fun addCallback(record: AudioRecord, executor: Executor?, callback: AudioManager.AudioRecordingCallback?) =
        record.registerAudioRecordingCallback(executor!!, callback!!)

    @JvmStatic
    fun removeCallback(record: AudioRecord, callback: AudioManager.AudioRecordingCallback) =
        record.unregisterAudioRecordingCallback(callback)
}
