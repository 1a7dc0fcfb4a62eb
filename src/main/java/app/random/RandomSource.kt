/*
 * Subclasses choose which Random instance the random values come from.
 */
package app.random

import java.util.Random

/** A source of the [Random] that random values are drawn from. */
abstract class RandomSource {
    abstract fun random(): Random
}
