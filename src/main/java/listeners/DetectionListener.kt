/*
 * Turns a face detection task's result into a method channel reply. The success value must be a
 * List of Face, or the casts throw. Each landmark and contour type found on a face becomes a map
 * key whose value MultiHandler computes.
 */
package listeners

import android.util.SparseArray
import app.core2.MultiHandler
import face.Face
import tasks.SuccessListener
import results.MethodResultWrapper
import tasks.OnFailureListener

/**
 * Replies to a face detection: each face as a map (rect, trackingId, landmarks and contours keyed by
 * type), or FaceDetectorError when the detection fails.
 */
class DetectionListener(owner: Any?, private val result: MethodResultWrapper) : SuccessListener, OnFailureListener {
    constructor(result: MethodResultWrapper) : this(null, result)

    override fun onSuccess(value: Any?) {
        result.success((value as List<*>).map {
            val face = it as Face
            val box = face.boundingBox
            mapOf(
                "rect" to mapOf("left" to box.left, "top" to box.top, "right" to box.right, "bottom" to box.bottom),
                "trackingId" to face.trackingId,
                "landmarks" to types(face.landmarks).associateWith { type -> MultiHandler.landmarkPosition(face, type) },
                "contours" to types(face.contours).associateWith { type -> MultiHandler.contourPoints(face, type) }
            )
        })
    }

    /**
     * e.toString() carries the exception's class and message; no details are sent.
     */
    override fun onFailure(e: Exception) {
        result.error("FaceDetectorError", e.toString(), null)
    }

    /**
     * SparseArray keys come out in ascending order, and associateWith keeps that order in the
     * reply maps.
     */
    private fun types(parts: SparseArray<*>) = List(parts.size()) { parts.keyAt(it) }
}
