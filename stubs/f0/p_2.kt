// Stand-in for the camera library's request with callback: g marks it aborted, c completes once the image is captured, a() marks it complete.
package f0

class p_2(@JvmField val a: f_2) {
    @JvmField var g = false
    @JvmField val c = j1.e_2()
    @JvmField var h = false

    fun a() {
        detection.parcel.Checks.checkState("The callback can only complete once.", !h)
        h = true
    }
}
