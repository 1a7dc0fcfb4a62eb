// Stand-in for the camera library's image proxy: a captured image that is released once closed.
package e0

class c1_2 : AutoCloseable {
    @JvmField var a = false

    override fun close() {
        a = true
    }
}
