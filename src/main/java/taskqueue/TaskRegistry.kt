/*
 * pending is a plain HashSet, so every access to it must hold lock.
 */
package taskqueue

import gtasks.TaskSource

/** The task sources still running, guarded by lock. */
class TaskRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    val pending = HashSet<TaskSource?>()
}
