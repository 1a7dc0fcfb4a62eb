package app.random

import java.util.Random
import shared.RandomCache

/**
 * [RandomSource] implementation backed by a cached [Random] holder.
 */
class ThreadLocalRandomSource : RandomSource() {
    /**
     * Casts whatever the cache holds; anything but a Random throws ClassCastException.
     */
    override fun random(): Random = randomHolder.get() as Random

    val randomHolder = RandomCache(5)
}
