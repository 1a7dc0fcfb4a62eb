/*
 * Binary channel messenger: send routes a buffer by channel name and gets its answer through
 * Reply, and setMessageHandler registers the receiving side.
 */
package messaging;

import java.nio.ByteBuffer;

/**
 * The Flutter engine's binary messenger, handed in by the host: it carries encoded channel
 * messages to the handler registered under a channel name, and their replies back.
 */
public interface Messenger extends qd.f_2 {

    void send(String channel, ByteBuffer message, Reply callback);

    /** A null handler removes the channel's handler. */
    void setMessageHandler(String channel, Handler handler);

    /**
     * Called with the answer to one sent message.
     */
    interface Reply {
        void reply(ByteBuffer reply);
    }

    interface Handler {
        void onMessage(ByteBuffer message, Reply reply);
    }
}
