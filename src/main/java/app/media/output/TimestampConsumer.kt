/*
 * Implementers receive each buffer together with the time it belongs to.
 */
package app.media.output

import app.media.util.ParsableBuffer

/** Takes a buffer of data stamped with its presentation time in microseconds. */
interface TimestampConsumer {
    fun dispatchTimestamp(timeUs: Long, data: ParsableBuffer)
}
