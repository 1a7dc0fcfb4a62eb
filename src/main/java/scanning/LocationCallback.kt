/*
 * A single-method callback, usable as a lambda, that takes an untyped location which may be null.
 */
package scanning

/** Gets the location found, or null. */
fun interface LocationCallback {
    fun invoke(location: Any?)
}
