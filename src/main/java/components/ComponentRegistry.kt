/*
 * A single process-wide registry, reached through getInstance, that makes each class's instance
 * lazily.
 */
package components

/** Holds one instance per component class, made with its no-argument constructor on first use. */
class ComponentRegistry private constructor() {
    private val components = HashMap<Class<*>, Any>()

    @Synchronized
    fun get(type: Class<*>): Any = components.getOrPut(type) { type.getDeclaredConstructor().newInstance() }

    companion object {
        private val instance = ComponentRegistry()

        @JvmStatic
        fun getInstance() = instance
    }
}
