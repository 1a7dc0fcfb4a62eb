package callback

/** Told when an event was scheduled. */
interface ScheduleCallback
