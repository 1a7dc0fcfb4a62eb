package media

/** A [base.Format] known by its sample MIME type, codecs string and video size (-1 when not set). */
class Format(
    @JvmField val sampleMimeType: String?,
    codecs: String? = null,
    width: Int = -1,
    height: Int = -1,
) : base.Format(null, null, codecs, -1, width, height)
