/*
 * Four mutable, untyped slots, exposed as plain fields to Java callers.
 */
package holders

/** Four values shared by one piece of work. */
class SharedState {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null
}
