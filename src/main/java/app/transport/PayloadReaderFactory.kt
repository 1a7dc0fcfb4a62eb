package app.transport

/** Makes the payload readers of a transport stream; [formats] are the closed caption formats. */
class PayloadReaderFactory(val flags: Int, val formats: List<*>)
