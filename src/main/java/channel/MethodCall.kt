/*
 * A method name with its arguments; argument throws ClassCastException when arguments is neither a
 * map nor null.
 */
package channel

class MethodCall(@JvmField val method: String, @JvmField val arguments: Any?) {
    /** The argument under key; the arguments must be a map (or null). */
    fun argument(key: String): Any? = (arguments as Map<*, *>?)?.get(key)
}
