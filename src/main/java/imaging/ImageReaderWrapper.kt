/*
 * Adapts ImageReader for the camera library: no image gives null, and otherwise a frame whose
 * close closes that image.
 */
package imaging

import android.media.ImageReader
import androidx.camera.core.impl.p1_2
import app.imaging.ImageFrame

/** Wraps a platform [ImageReader] as an image reader of the camera library. */
class ImageReaderWrapper(@JvmField val imageReader: ImageReader) : p1_2 {
    override fun acquireLatestImage(): ImageFrame? = imageReader.acquireLatestImage()?.let { ImageFrame(it::close) }
}
