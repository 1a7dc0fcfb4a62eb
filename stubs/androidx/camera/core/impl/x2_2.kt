// Stands in for the camera library's session config: its surfaces (b()) and the listener told when one closes (f).
package androidx.camera.core.impl

class x2_2(private val surfaces: List<Any?>, @JvmField val f: ErrorListener?) {
    fun b(): List<Any?> = surfaces

    fun interface ErrorListener {
        fun onError(config: x2_2)
    }
}
