package transport

/** An event's payload and metadata for upload. */
class TransportRequest(val payload: String, val metadata: Map<String, String> = emptyMap())
