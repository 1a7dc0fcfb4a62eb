/*
 * Turns a Firebase ComponentRegistrar into the list of components it declares.
 */
package app.components

import com.google.firebase.components.ComponentRegistrar

/** Reads the components a registrar declares. */
interface RegistrarProcessor {
    fun getComponents(componentRegistrar: ComponentRegistrar): List<*>
}
