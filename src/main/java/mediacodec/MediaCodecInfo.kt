package mediacodec

import android.content.Context
import media.Format

/** A decoder of [mimeType] that takes the codec families in [codecs] up to a maximum size. */
class MediaCodecInfo(
    @JvmField val mimeType: String,
    private val codecs: List<String>,
    private val maxWidth: Int,
    private val maxHeight: Int,
) {
    /** Whether the format's video size fits; formats without a size fit. */
    fun isFormatSupported(context: Context?, format: Format, checkPerformance: Boolean): Boolean =
        format.width <= maxWidth && format.height <= maxHeight

    /**
     * Whether the format's codec family ("avc1" of "avc1.64001F") is taken; no codecs string is, nor
     * a format that reaches this decoder under its alternative MIME type (it is judged as its family).
     */
    fun isCodecSupported(format: Format): Boolean =
        format.codecs == null || format.sampleMimeType != mimeType || format.codecs.substringBefore('.') in codecs
}
