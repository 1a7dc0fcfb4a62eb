package app.window

/** How a failed check is handled: thrown, logged, or dropped silently. */
enum class FailureMode { STRICT, LOG, QUIET }
