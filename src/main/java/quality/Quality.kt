/*
 * Named quality constants compared by identity; toString returns the name, and ALL lists the
 * constants as UHD, FHD, HD, SD.
 */
package quality

class Quality(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField
        val SD = Quality("SD")

        @JvmField
        val HD = Quality("HD")

        @JvmField
        val FHD = Quality("FHD")

        @JvmField
        val UHD = Quality("UHD")

        /** The qualities a selector may name. */
        @JvmField
        val ALL = listOf(UHD, FHD, HD, SD)
    }
}
