/*
 * Holds a global, replaceable quirk list; find returns the first item of the given type, or null.
 */
package quirks

/** The device quirks that change how codecs are driven. */
object CodecQuirks {
    @JvmField
    var quirks = Found(emptyList())

    class Found(val items: List<Any>) {
        fun <T> find(type: Class<T>): T? = items.firstOrNull(type::isInstance)?.let(type::cast)
    }
}
