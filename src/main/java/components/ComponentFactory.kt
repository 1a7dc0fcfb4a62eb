/*
 * Builds one component instance from a container; the result may be null.
 */
package components

fun interface ComponentFactory {
    fun create(container: ComponentContainer): Any?
}
