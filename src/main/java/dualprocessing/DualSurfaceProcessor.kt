package dualprocessing

import processing.SurfaceProcessor

/** A surface processor that draws two camera streams into one output. */
class DualSurfaceProcessor : SurfaceProcessor()
