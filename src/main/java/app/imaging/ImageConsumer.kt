/*
 * A sink that receives ProcessedImage results through forwardResult.
 */
package app.imaging

/** Takes processed images. */
interface ImageConsumer {
    fun forwardResult(image: ProcessedImage)
}
