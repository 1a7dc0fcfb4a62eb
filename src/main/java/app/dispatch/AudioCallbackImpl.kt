/*
 * Matches recording configurations to the stream by audio session ID and forwards changes in
 * silence to the stream's handler, run on the stream's config.
 */
package app.dispatch

import android.media.AudioManager
import android.media.AudioRecordingConfiguration
import java.util.concurrent.atomic.AtomicBoolean

/** Watches the recording configurations for the stream's session and reports its silence. */
class AudioCallbackImpl(val stream: AudioStream) : AudioManager.AudioRecordingCallback() {
    val silenced = AtomicBoolean()

    override fun onRecordingConfigChanged(configs: List<AudioRecordingConfiguration>) {
        // Configurations of other sessions are ignored, and when none matches nothing changes.
        val ownConfig = configs.firstOrNull { it.clientAudioSessionId == stream.audioRecord.audioSessionId } ?: return
        val clientSilenced = ownConfig.isClientSilenced
        // getAndSet stores and compares in one step, so only a flip is forwarded: false then true
        // forwards once, and true again forwards nothing.
        if (silenced.getAndSet(clientSilenced) != clientSilenced) {
            val handler = stream.handler ?: return
            stream.config?.execute { handler.silenced = clientSilenced }
        }
    }
}
