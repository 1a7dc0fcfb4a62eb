package surface

import android.view.Surface

/** How a requested surface ended: code 0 used, 1 failed. */
class SurfaceResult(@JvmField val code: Int, @JvmField val surface: Surface?)
