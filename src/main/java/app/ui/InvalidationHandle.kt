package app.ui

/** Holds the invalidation that is pending, if any. */
class InvalidationHandle(var pendingAction: Runnable?)
