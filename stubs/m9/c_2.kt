// Stand-in for Play services' current location request.
package m9

import android.os.WorkSource

class c_2(
    @JvmField val a: Long, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Long,
    @JvmField val e: Boolean, @JvmField val f: Int, @JvmField val g: WorkSource, @JvmField val h: Any?
)
