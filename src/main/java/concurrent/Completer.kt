package concurrent

/** The same completer as [FutureCompleter], under the name the camera code uses. */
typealias Completer = FutureCompleter
