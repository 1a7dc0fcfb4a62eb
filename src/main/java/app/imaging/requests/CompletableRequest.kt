package app.imaging.requests

import futures.PendingResult

/** A request completed once through its [completer]. */
open class CompletableRequest(@JvmField var completer: PendingResult?)
