package surface

/** A surface handed to a processor. */
interface SurfaceOutput
