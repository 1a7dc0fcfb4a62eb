package media

/** A media format: sample MIME type, codecs string and video size (-1 when not set). */
class Format(
    @JvmField val sampleMimeType: String?,
    @JvmField val codecs: String? = null,
    @JvmField val width: Int = -1,
    @JvmField val height: Int = -1,
)
