package app.futures

/** The future side of a completer. */
typealias CompleterFuture = concurrent.CompleterFuture
