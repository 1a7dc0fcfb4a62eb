/*
 * One face landmark, held as a single point.
 */
package face

import android.graphics.PointF

class FaceLandmark(@JvmField val position: PointF)
