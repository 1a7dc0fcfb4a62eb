/*
 * Only encodings above HDR_UNSPECIFIED count as a given HDR format. For example, encoding 3 at
 * bitDepth 10 is a 10-bit HDR range, while SDR or HDR_UNSPECIFIED at 10 bits is not.
 */
package camera

/** An [encoding] (SDR, HDR_UNSPECIFIED or a given HDR format) with a [bitDepth]. */
class DynamicRange(@JvmField val encoding: Int, @JvmField val bitDepth: Int) {
    /** A given HDR encoding at 10 bits. */
    fun is10BitHdr(): Boolean = encoding > HDR_UNSPECIFIED && bitDepth == 10

    companion object {
        const val SDR = 1
        const val HDR_UNSPECIFIED = 2
    }
}
