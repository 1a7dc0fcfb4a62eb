package app.imaging.tasks

/** A task waiting for its result. */
class PendingTask {
    var completed = false

    fun complete() {
        completed = true
    }
}
