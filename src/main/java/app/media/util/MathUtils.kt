/*
 * clamp limits a value to the range min to max. For example, clamp(12, 0, 10) gives 10.
 */
package app.media.util

object MathUtils {
    @JvmStatic
    fun clamp(value: Long, min: Long, max: Long): Long = maxOf(min, minOf(value, max))
}
