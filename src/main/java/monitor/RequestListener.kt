package monitor

/** Listens to one request. */
class RequestListener
