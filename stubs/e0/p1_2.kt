// Stand-in for the camera library's image proxy: the camera image that must be closed when used.
package e0

interface p1_2 : AutoCloseable {
    override fun close()
}
