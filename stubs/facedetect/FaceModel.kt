// Stands in for the face detection model: takes the bright part of the picture (luma over 127) as one face.
package facedetect

import android.graphics.PointF
import android.graphics.Rect
import android.util.SparseArray
import face.Face
import face.FaceContour
import face.FaceLandmark

object FaceModel {
    /** Landmarks: left eye (4), nose base (6), right eye (10); contour: the face outline (1). */
    @JvmStatic
    fun detect(luma: ByteArray, width: Int, height: Int, accurate: Boolean): List<Face> {
        val box = Rect(width, height, 0, 0)
        for (y in 0 until height) for (x in 0 until width) {
            if ((luma[y * width + x].toInt() and 0xff) > 127) box.union(x, y, x + 1, y + 1)
        }
        if (box.isEmpty) return emptyList()
        fun at(fx: Float, fy: Float) = PointF(box.left + fx * box.width(), box.top + fy * box.height())
        val landmarks = SparseArray<FaceLandmark>()
        landmarks.put(4, FaceLandmark(at(0.3f, 0.4f)))
        landmarks.put(6, FaceLandmark(at(0.5f, 0.6f)))
        landmarks.put(10, FaceLandmark(at(0.7f, 0.4f)))
        val contours = SparseArray<FaceContour>()
        contours.put(1, FaceContour(listOf(at(0f, 0f), at(1f, 0f), at(1f, 1f), at(0f, 1f))))
        return listOf(Face(box, null, landmarks, contours))
    }
}
