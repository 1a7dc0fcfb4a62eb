// Stand-in for the video library's encoded data: one encoded buffer with its timestamp.
package e1

class j_2(@JvmField val a: java.nio.ByteBuffer, @JvmField val b: Long)
