// Stand-in for the camera plugin's initialized event: sends the camera state on the camera's event channel.
package e0

import io.flutter.plugins.camera.d0_2
import io.flutter.plugins.camera.f0_2

class p0_2(
    private val a: ac.c_2, private val b: Int, private val c: Int, private val d: Boolean,
    private val e: Boolean, private val f: Any?, private val g: Any?
) : Runnable {
    override fun run() {
        val api = a.d as m6.e_2
        val channel = "dev.flutter.pigeon.camera_android.CameraEventApi.initialized" + (api.c as String)
        val state = listOf(listOf(b.toDouble(), c.toDouble()), f?.toString(), g?.toString(), d, e)
        m6.i_2(api.b as qd.f_2, channel, f0_2.a, null).m(listOf(state), d0_2(ca.b_2(12), channel, 1))
    }
}
