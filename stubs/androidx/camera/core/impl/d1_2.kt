// Stands in for the camera library's surface-closed error: the surface that closed (a).
package androidx.camera.core.impl

class d1_2(message: String, @JvmField val a: Any?) : Exception(message)
