/*
 * An open base class whose complete marks it done; subclasses override complete to add steps.
 */
package app.imaging.tasks

/** A task waiting for its result. */
open class PendingTask {
    var completed = false

    open fun complete() {
        completed = true
    }
}
