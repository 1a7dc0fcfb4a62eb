// Stand-in for Flutter's basic message channel: m() sends an encoded message on its name and decodes the reply.
package m6

import io.flutter.plugins.camera.d0_2
import io.flutter.plugins.camera.f0_2
import messaging.Messenger

class i_2(private val a: qd.f_2, private val b: String, private val c: f0_2, private val d: Any?) {
    fun m(message: Any?, reply: d0_2?) {
        a.send(b, c.encodeMessage(message), reply?.let { r -> Messenger.Reply { bytes -> r.a(c.decodeMessage(bytes)) } })
    }
}
