/*
 * Observers are kept in registration order, and adding the same observer again only replaces its
 * executor.
 */
package encoder

import androidx.camera.core.impl.y1_2
import java.util.concurrent.Executor

/** The encoder input's state ([state]) and the observers told of it, each on its executor. */
class EventRegistry(var state: Any?) {
    val listeners = LinkedHashMap<y1_2, Executor>()
}
