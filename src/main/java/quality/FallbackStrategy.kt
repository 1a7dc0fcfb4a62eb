/*
 * A named strategy compared by identity; toString returns the name, for example "NONE".
 */
package quality

/** What a quality selector does when no preferred quality is supported. */
class FallbackStrategy(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField
        val NONE = FallbackStrategy("NONE")
    }
}
