// Stand-in for Flutter's binary messenger (the engine is a host): sends an encoded message on a channel, with a reply callback.
package qd;

import java.nio.ByteBuffer;

import messaging.Messenger;

public interface f_2 {
    void send(String channel, ByteBuffer message, Messenger.Reply callback);
}
