package encoder

import android.view.Surface

/** An encoder input fed through a surface. */
class SurfaceInput(val surface: Surface?)
