/*
 * detect is synchronized because it reads and replaces lastFaces and advances nextTrackingId, and
 * that state is shared by every detector using this engine. Inside the map, lastFaces still holds
 * the previous call's faces, since it is reassigned only after the map finishes.
 */
package facedetect

import android.graphics.Rect
import android.util.SparseArray
import face.Face
import face.FaceDetectorOptions
import vision.InputImage

/**
 * Finds faces with the model and keeps what the options ask for: faces at least minFaceSize of the
 * image wide, landmarks and contours in mode 2, and with tracking the id of the last image's face
 * that overlaps (else a new id).
 */
class FaceDetectionEngine(private val options: FaceDetectorOptions) {
    private var lastFaces = emptyList<Face>()
    private var nextTrackingId = 0

    @Synchronized
    fun detect(image: InputImage): List<Face> {
        val found = FaceModel.detect(image.luma(), image.width, image.height, options.performanceMode == 2)
        // Example of the size filter: with minFaceSize 0.1 on an image 640 wide, boxes narrower
        // than 64 pixels are dropped. With tracking on, a face takes the id of the first previous
        // face whose box intersects its own, so two new faces over one old face both get that id;
        // a face with no overlap gets the counter's next value.
        lastFaces = found.filter { it.boundingBox.width() >= options.minFaceSize * image.width }.map { face ->
            val trackingId = if (!options.trackingEnabled) null else
                lastFaces.firstOrNull { Rect.intersects(it.boundingBox, face.boundingBox) }?.trackingId ?: nextTrackingId++
            Face(
                face.boundingBox, trackingId,
                if (options.landmarkMode == 2) face.landmarks else SparseArray(),
                if (options.contourMode == 2) face.contours else SparseArray()
            )
        }
        return lastFaces
    }
}
