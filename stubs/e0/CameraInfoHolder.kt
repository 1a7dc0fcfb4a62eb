// Stand-in for the camera library's bound camera: its details (c), sensor (r) and rotation source (a.b()).
package e0

class CameraInfoHolder(@JvmField val c: Details?) {
    class Details(@JvmField val r: Sensor?)
    class Sensor(@JvmField val a: Rotation)
    fun interface Rotation {
        fun b(): Float
    }
}
