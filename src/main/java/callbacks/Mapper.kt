/*
 * A fun interface, so a lambda can supply the mapping for any value.
 */
package callbacks

/** Maps one value to another. */
fun interface Mapper {
    fun invoke(input: Any?): Any?
}
