package listenable

/** The same future as [pending.PendingResult], under the name the camera code uses. */
typealias ListenableFuture = pending.PendingResult
