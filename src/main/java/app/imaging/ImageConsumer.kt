package app.imaging

/** Takes processed images. */
interface ImageConsumer {
    fun forwardResult(p1: ProcessedImage)
}
