package camera

/** Where to focus (af), meter (ae) and balance white (awb), and when to cancel (0 = never). */
class FocusRegions(val af: List<Point>, val ae: List<Point>, val awb: List<Point>, val autoCancelDuration: Long) {
    /** A point of the preview, x and y from 0 to 1, with the region's size as a part of the width. */
    class Point(val x: Float, val y: Float, val size: Float)
}
