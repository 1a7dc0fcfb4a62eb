package app.imaging

/** A camera image after processing, with its rotation. */
class ProcessedImage(@JvmField val frame: ImageFrame, @JvmField val rotationDegrees: Int)
