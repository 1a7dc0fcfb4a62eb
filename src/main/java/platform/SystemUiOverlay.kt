/*
 * Maps "SystemUiOverlay.top" and "SystemUiOverlay.bottom" to values; fromValue throws
 * NoSuchFieldException for any string that does not match exactly.
 */
package platform

enum class SystemUiOverlay(private val encodedName: String) {
    TOP_OVERLAYS("SystemUiOverlay.top"),
    BOTTOM_OVERLAYS("SystemUiOverlay.bottom");

    companion object {
        @JvmStatic
        @Throws(NoSuchFieldException::class)
        fun fromValue(value: String): SystemUiOverlay =
            entries.firstOrNull { it.encodedName == value } ?: throw NoSuchFieldException("No such SystemUiOverlay: $value")
    }
}
