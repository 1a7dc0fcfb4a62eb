/*
 * Keeps a snapshot of the factory's configurations; refresh copies them only when dirty is set,
 * then clears the flag.
 */
package connection

/** The connections of a session: who asked ([identifier]) and the configurations in use ([state]). */
class ConnectionRegistry(val state: State) {
    var identifier: String? = null

    class State(val factory: ConnectionFactory) {
        var dirty = false
        var applied: Map<Int, Any> = emptyMap()

        /** Takes the factory's configurations when they changed. */
        fun refresh() {
            if (dirty) {
                // A copy, so later cache changes stay out of applied until the next refresh with
                // dirty set.
                applied = HashMap(factory.cache.configurations)
                dirty = false
            }
        }
    }
}
