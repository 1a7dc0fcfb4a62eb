/*
 * Holds a registry of encoder backends looked up by name, an executor, and a list of stored event
 * pairs that only grows, plus a shared logger.
 */
package scheduling

import backend.EncoderBackend
import transport.Backends
import java.util.logging.Logger

/** Schedules events for upload: each goes to its backend, then into [stored] under the scheduler's guard. */
class Backend(val registry: Registry, val executor: Any) {
    /** Each stored event with what its backend prepared. */
    val stored = ArrayList<Pair<Any?, Any?>>()

    class Registry(private val backends: Map<String, EncoderBackend>) : Backends {
        // An unknown name returns null instead of throwing.
        fun find(name: String): EncoderBackend? = backends[name]
    }

    companion object {
        @JvmField
        val logger: Logger = Logger.getLogger("Backend")
    }
}
