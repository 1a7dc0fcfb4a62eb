/*
 * Finds the fallback decoder MIME type for a format, or null.
 */
package mediacodec

import media.Format

/**
 * Only the family before the first dot counts, so dvhe.05.06 maps to video/hevc.
 */
object MediaCodecUtil {
    /** The MIME type a decoder of the base format plays: E-AC3 for E-AC3 JOC, AVC or HEVC for Dolby Vision. */
    @JvmStatic
    fun getAlternativeCodecMimeType(format: Format): String? = when (format.sampleMimeType) {
        "audio/eac3-joc" -> "audio/eac3"
        "video/dolby-vision" -> when (format.codecs?.substringBefore('.')) {
            "dvhe", "dvh1" -> "video/hevc"
            "dvav", "dva1" -> "video/avc"
            else -> null
        }
        else -> null
    }
}
