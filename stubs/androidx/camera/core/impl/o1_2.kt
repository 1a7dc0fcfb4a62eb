// Stands in for the camera library's image-available listener of an image reader.
package androidx.camera.core.impl

fun interface o1_2 {
    fun b(reader: p1_2)
}
