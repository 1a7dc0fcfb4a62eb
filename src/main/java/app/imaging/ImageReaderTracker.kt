/*
 * dispatchImage passes the reader unchanged to downstream.b. The count and its lock are public so
 * that callers can keep the count under that lock.
 */
package app.imaging

import androidx.camera.core.impl.o1_2
import androidx.camera.core.impl.p1_2

/** Counts the images a reader announces ([acquiredCount], under [lock]) and hands the reader on to [downstream]. */
class ImageReaderTracker(private val downstream: o1_2) {
    @JvmField val lock = Any()
    @JvmField var acquiredCount = 0

    fun dispatchImage(reader: p1_2) = downstream.b(reader)
}
