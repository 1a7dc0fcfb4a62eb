/*
 * Wraps a camera's characteristics. Zoom derives the crop rectangle from the active array and a
 * zoom ratio, and resolveAfMode picks an AF mode that the device lists. A plain list holds the
 * capture result listeners, and a counter numbers the update requests.
 */
package camera2

import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata.CONTROL_AF_MODE_AUTO
import android.hardware.camera2.CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE
import android.hardware.camera2.CameraMetadata.CONTROL_AF_MODE_OFF

/** A camera's controls: its crop region, capture result listeners and request updates. */
class CameraControl(val characteristics: CameraCharacteristics) {
    val cropping = Cropping(Zoom(characteristics))
    val listeners = ArrayList<Any?>()
    private var updates = 0L

    fun addListener(listener: Any?) {
        listeners.add(listener)
    }

    /**
     * Removes only the first equal entry, so a listener that was added twice stays registered
     * once.
     */
    fun removeListener(listener: Any?) {
        listeners.remove(listener)
    }

    /** Asks for a new repeating request; gives its number. */
    fun requestUpdate() = ++updates

    /** The AF mode to use: the preferred one when the camera has it, else continuous, auto or off. */
    fun resolveAfMode(preferred: Int): Int {
        // When no AF mode list is reported, this returns OFF without trying preferred. For
        // example, if preferred and continuous-picture are not listed but AUTO is, the result is
        // AUTO.
        val modes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES) ?: return CONTROL_AF_MODE_OFF
        return listOf(preferred, CONTROL_AF_MODE_CONTINUOUS_PICTURE, CONTROL_AF_MODE_AUTO).firstOrNull { it in modes } ?: CONTROL_AF_MODE_OFF
    }

    class Cropping(val source: Zoom)

    /** The sensor region shown at [ratio] zoom, centred in the active array. */
    class Zoom(private val characteristics: CameraCharacteristics) {
        var ratio = 1f

        /**
         * For example, a 4000 by 3000 active array at 0,0 with ratio 2 gives w 2000 and h 1500,
         * placed at 1000,750 to 3000,2250.
         */
        fun cropRect(): Rect {
            // Throws NullPointerException if the camera reports no active array size.
            val array = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)!!
            val w = (array.width() / ratio).toInt()
            val h = (array.height() / ratio).toInt()
            val left = array.left + (array.width() - w) / 2
            val top = array.top + (array.height() - h) / 2
            return Rect(left, top, left + w, top + h)
        }
    }
}
