/*
 * Pairs an int error code with a cause that may be null.
 */
package surface

class StateError(@JvmField val code: Int, @JvmField val cause: Throwable?)
