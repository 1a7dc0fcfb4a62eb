/*
 * Starts CONFIGURED with no executor or callback; all three fields are publicly writable.
 */
package app.dispatch

import java.util.concurrent.Executor

/** The recording callback of an audio session, registered while it is CONFIGURED. */
class AudioSessionHolder {
    var state = AudioSourceState.CONFIGURED
    var executor: Executor? = null
    var callback: shared.AudioCallback? = null
}
