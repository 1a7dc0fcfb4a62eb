/*
 * Maps the encoded names "Brightness.light" and "Brightness.dark" to values; fromValue matches
 * case-sensitively and throws NoSuchFieldException on any other string.
 */
package platform

enum class Brightness(private val encodedName: String) {
    LIGHT("Brightness.light"),
    DARK("Brightness.dark");

    companion object {
        @JvmStatic
        @Throws(NoSuchFieldException::class)
        fun fromValue(value: String): Brightness =
            entries.firstOrNull { it.encodedName == value } ?: throw NoSuchFieldException("No such Brightness: $value")
    }
}
