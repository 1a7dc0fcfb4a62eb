/*
 * One face contour, held as the ordered points of its outline.
 */
package face

import android.graphics.PointF

class FaceContour(@JvmField val points: List<PointF>)
