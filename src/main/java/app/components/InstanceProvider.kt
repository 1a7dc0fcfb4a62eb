/*
 * Implementers build one instance, possibly null, from the given container.
 */
package app.components

/** Makes a component's instance from its container. */
interface InstanceProvider {
    fun provide(container: DependencyContainer): Any?
}
