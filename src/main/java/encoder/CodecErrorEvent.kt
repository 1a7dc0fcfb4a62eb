package encoder

/** An encoder failure as its callback hears of it. */
class CodecErrorEvent(message: String?, cause: Throwable?) : Exception(message, cause)
