/*
 * An open base that holds the executor and one MeteringControl created with each instance.
 */
package capture

import java.util.concurrent.Executor

/** The camera control's side that sends AE precapture triggers, on its [executor]. */
open class PrecaptureTrigger(@JvmField val executor: Executor) {
    @JvmField val meteringControl = MeteringControl()
}
