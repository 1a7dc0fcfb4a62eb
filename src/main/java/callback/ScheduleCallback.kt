/*
 * A single-method interface, so Kotlin and Java callers can pass a lambda.
 */
package callback

/** Told when an event was scheduled: [error] is null, or the reason it was not. */
fun interface ScheduleCallback {
    fun onSchedule(error: Exception?)
}
