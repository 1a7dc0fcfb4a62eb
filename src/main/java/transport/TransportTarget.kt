package transport

/** A backend that events are uploaded to. */
data class TransportTarget(val backendName: String)
