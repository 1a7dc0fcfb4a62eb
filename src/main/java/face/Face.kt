package face

import android.graphics.Rect
import android.util.SparseArray

/** A detected face: its box, its tracking id (null without tracking), and its landmarks and contours by type. */
class Face(
    @JvmField val boundingBox: Rect,
    @JvmField val trackingId: Int?,
    @JvmField val landmarks: SparseArray<FaceLandmark>,
    @JvmField val contours: SparseArray<FaceContour>
)
