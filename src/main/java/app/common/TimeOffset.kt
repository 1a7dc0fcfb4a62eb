package app.common

/** Shifts stream timestamps by [offsetUs]. */
class TimeOffset(val offsetUs: Long)
