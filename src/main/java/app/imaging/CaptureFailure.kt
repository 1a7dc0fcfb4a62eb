package app.imaging

/** A capture that failed, with its cause when one is known. */
class CaptureFailure(message: String, cause: Throwable?) : Exception(message, cause)
