package channel;

import io.flutter.plugins.camera.f0_2;

import messaging.Messenger;

/** A named channel whose messages and replies are values encoded with the pigeon codec. */
public final class PigeonChannel {

    private final Messenger messenger;
    private final String name;
    private final f0_2 codec;

    public PigeonChannel(Messenger messenger, String name, f0_2 codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Registers the handler under this channel's name; null removes it. */
    public void setMessageHandler(MessageHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) ->
                handler.onMessage(codec.decodeMessage(message), value -> reply.reply(codec.encodeMessage(value))));
    }

    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    public interface Reply {
        void reply(Object reply);
    }
}
