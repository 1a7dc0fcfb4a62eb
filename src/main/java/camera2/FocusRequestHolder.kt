/*
 * Keeps a camera's focus and metering state: the rectangles in use, the pending result, and the
 * timers. TimeoutTask compares taskId to ignore timers from older requests. toMeteringRectangles
 * maps normalized preview points to sensor rectangles inside the crop region.
 */
package camera2

import android.graphics.Rect
import android.hardware.camera2.params.MeteringRectangle
import android.util.Rational
import camera.FocusRegions
import futures.PendingResult
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

/** Focus and metering: the regions in use, the pending request and its timers. */
class FocusRequestHolder(val cameraControl: CameraControl, val scheduler: ScheduledExecutorService) {
    var active = true
    /** The preview's aspect ratio; null: the crop region's. */
    var ratio: Rational? = null
    var listener: Any? = null
    var pendingCompleter: PendingResult? = null
    var autoCancelTask: ScheduledFuture<*>? = null
    var timeoutTask: ScheduledFuture<*>? = null
    var afRects = emptyArray<MeteringRectangle>()
    var aeRects = emptyArray<MeteringRectangle>()
    var awbRects = emptyArray<MeteringRectangle>()
    var afRequested = false
    var afSkipped = false
    @JvmField
    var afTrigger = false
    var retryCount = 0
    var taskId = 0L

    fun setAfTrigger(on: Boolean) {
        afTrigger = on
    }

    /**
     * Up to [maxRegions] sensor rectangles for [points] of a preview with aspect [ratio] shown over
     * [crop]; [mode] is the flag (1 AF, 2 AE, 4 AWB) of the list. Points outside the preview drop.
     */
    fun toMeteringRectangles(points: List<FocusRegions.Point>, maxRegions: Int, ratio: Rational, crop: Rect, mode: Int): List<MeteringRectangle> {
        val rects = ArrayList<MeteringRectangle>()
        val cropRatio = crop.width().toDouble() / crop.height()
        val wide = ratio.toDouble() > cropRatio
        // part is the smaller ratio divided by the larger, so it lies in (0, 1]. For example, a
        // 4000 by 3000 crop with a 16:9 ratio is wide with part 0.75, so y 0 maps to 0.125 and y 1
        // maps to 0.875, while x stays as given.
        val part = if (wide) cropRatio / ratio.toDouble() else ratio.toDouble() / cropRatio
        for (point in points) {
            // The limit counts kept rectangles, so points that are skipped or dropped leave room
            // for later ones.
            if (rects.size >= maxRegions) break
            if (point.x !in 0f..1f || point.y !in 0f..1f) continue
            val x = if (wide) point.x.toDouble() else (1 - part) / 2 + point.x * part
            val y = if (wide) (1 - part) / 2 + point.y * part else point.y.toDouble()
            // For example, size 0.1 over a crop 4000 wide gives half 200, which is a 400-pixel
            // square; size 0 gives an empty square, which is dropped below.
            val half = (point.size * crop.width() / 2).toInt()
            val cx = crop.left + (x * crop.width()).toInt()
            val cy = crop.top + (y * crop.height()).toInt()
            val region = Rect(cx - half, cy - half, cx + half, cy + half)
            // intersect clips region to crop in place, so a point at an edge keeps only its inside
            // part; if there is no overlap it returns false and the point is dropped.
            if (region.intersect(crop) && region.width() > 0 && region.height() > 0) {
                rects.add(MeteringRectangle(region, MeteringRectangle.METERING_WEIGHT_MAX))
            }
        }
        return rects
    }
}
