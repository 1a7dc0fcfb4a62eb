// Stand-in for a merged holder class of the camera library: saved-file results (b: uri), image-saved callbacks (b, c, d), a future's owner (b).
package za

class c_2 @JvmOverloads constructor(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any? = null,
    @JvmField val d: Any? = null
)
