/*
 * schedule runs the work on the caller's thread while holding a private lock.
 */
package store

import sync.SyncGuard

/** Runs work on the event store under its lock. */
class EventScheduler : SyncGuard {
    private val lock = Any()

    fun schedule(work: Runnable) = synchronized(lock) { work.run() }
}
