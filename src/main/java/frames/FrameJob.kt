/*
 * Running it always closes the image, so it should run only after the frame's data is no longer
 * read.
 */
package frames

import camera.AnalyzedImage
import scanning.ImageStreamHandler

/** Background work after a frame is sent; kind 3 closes the image, freeing the camera's buffer. */
class FrameJob(private val handler: ImageStreamHandler, private val image: AnalyzedImage, private val parent: Any?, private val kind: Int) :
    Runnable {
    override fun run() {
        image.close()
    }
}
