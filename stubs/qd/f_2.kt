// Stand-in for Flutter's binary messenger (the engine is a host): sends an encoded message on a channel, with a reply callback.
package qd

import java.nio.ByteBuffer

interface f_2 {
    fun send(channel: String, message: ByteBuffer?, reply: ((ByteBuffer?) -> Unit)?)
}
