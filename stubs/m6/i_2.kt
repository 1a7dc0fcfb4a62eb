// Stand-in for Flutter's basic message channel: m() sends an encoded message on its name and decodes the reply.
package m6

import io.flutter.plugins.camera.d0_2
import io.flutter.plugins.camera.f0_2
import messaging.Messenger
import shared.MessageChannel

class i_2(a: qd.f_2, b: String, c: f0_2, d: Any?) : MessageChannel(a as Messenger, b, c, d) {
    fun m(message: Any?, reply: d0_2?) {
        send(message, reply?.let { r -> MessageChannel.Reply { r.a(it) } })
    }
}
