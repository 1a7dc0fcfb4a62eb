/*
 * Implementers turn a microsecond time into the time of a frame that exists.
 */
package app.media

/** Turns a time in microseconds into the number of a frame that exists. */
interface FrameIndexLookup {
    fun clampFrameTime(timeUs: Long): Long
}
