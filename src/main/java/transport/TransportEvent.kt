package transport

/** An event bound for the backend named [backendName]. */
class TransportEvent(val backendName: String)
