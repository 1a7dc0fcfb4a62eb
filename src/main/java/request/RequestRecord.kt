package request

import monitor.RequestListener

/** A monitored request and its listener. */
class RequestRecord(val listener: RequestListener)
