package app.futures

/** The completer handed to a [Resolver]. */
typealias Completer = app.concurrent.Completer
