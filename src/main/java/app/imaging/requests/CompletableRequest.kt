package app.imaging.requests

import futures.PendingResult

/** A request completed once through its [completer]. */
class CompletableRequest(var completer: PendingResult?)
