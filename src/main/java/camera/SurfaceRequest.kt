package camera

/** A request for a surface to draw camera frames in [dynamicRange]. */
class SurfaceRequest(@JvmField val dynamicRange: DynamicRange)
