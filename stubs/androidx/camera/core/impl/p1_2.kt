// Stands in for the camera library's image reader: hands out its latest image.
package androidx.camera.core.impl

import app.imaging.ImageFrame

fun interface p1_2 {
    /** The newest image, or null when none is ready. */
    fun acquireLatestImage(): ImageFrame?
}
