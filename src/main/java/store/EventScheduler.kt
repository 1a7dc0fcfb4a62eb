package store

/** Runs work on the event store under its lock. */
class EventScheduler {
    private val lock = Any()

    fun schedule(work: Runnable) = synchronized(lock) { work.run() }
}
