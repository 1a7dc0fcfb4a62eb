// Stand-in for the camera library's merged runnable: hands a captured image (kind 0) or a postview bitmap (kind 1) to the request.
package f0

class s_2(private val request: f_2, private val value: Any, private val kind: Int) : Runnable {
    override fun run() {
        (if (kind == 0) request.d else request.e).accept(value)
    }
}
