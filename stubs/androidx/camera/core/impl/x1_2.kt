// Stands in for the camera library's mutable tag bundle of a session configuration.
package androidx.camera.core.impl

class x1_2 {
    @JvmField val a = HashMap<String, Any?>()
}
