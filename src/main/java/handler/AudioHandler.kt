/*
 * Holds a context and a silence flag that is volatile for cross-thread reads.
 */
package handler

/** Hears an audio stream's silence; also the context the emoji font loader starts from. */
class AudioHandler(val context: Any?) {
    @Volatile
    var silenced = false
}
