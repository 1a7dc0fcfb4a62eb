/*
 * Turns a throwable into a list of strings and compares nested values structurally.
 */
package app.util

import android.util.Log

object ValueUtils {
    /**
     * Returns three strings: the simple class name, toString, and one line with the cause and the
     * full stack trace.
     */
    fun describeThrowable(error: Throwable): List<String> {
        return listOf(
            error.javaClass.simpleName,
            error.toString(),
            "Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}"
        )
    }

    // Compares arrays, lists and maps element by element; anything else with equals().
    fun deepEquals(a: Any?, b: Any?): Boolean {
        when {
            // Other primitive array types, such as FloatArray, fall through to == and compare by
            // reference.
            a is ByteArray && b is ByteArray -> return a.contentEquals(b)
            a is IntArray && b is IntArray -> return a.contentEquals(b)
            a is LongArray && b is LongArray -> return a.contentEquals(b)
            a is DoubleArray && b is DoubleArray -> return a.contentEquals(b)
            a is Array<*> && b is Array<*> -> return a.size == b.size &&
                    a.indices.all { deepEquals(a[it], b[it]) }
            a is List<*> && b is List<*> -> return a.size == b.size &&
                    a.indices.all { deepEquals(a[it], b[it]) }
            // The maps are equal when their sizes match and every key of a is present in b with a
            // deep-equal value.
            a is Map<*, *> && b is Map<*, *> -> return a.size == b.size && a.all {
                (b.contains(it.key)) && deepEquals(it.value, b[it.key])
            }
            else -> return a == b
        }
    }
}
