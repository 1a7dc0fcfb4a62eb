/*
 * Each thread gets its own Random instance, so threads never contend on one.
 */
package shared

import java.util.Random

/** Keeps one [Random] per thread, created on the thread's first read. */
class RandomCache(val kind: Int) : ThreadLocal<Any>() {
    override fun initialValue(): Any = Random()
}
