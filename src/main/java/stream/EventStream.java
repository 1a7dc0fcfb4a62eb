/*
 * Connects a named messenger channel to a StreamHandler. Each incoming message is decoded into a
 * method and its arguments: "listen" gives the handler an EventSink that sends events on the same
 * channel as success or error envelopes, "cancel" calls onCancel, and both then get an encoded
 * success reply.
 */
package stream;

import channel.EventSink;
import channel.StandardCodec;
import channel.StreamHandler;

import io.flutter.plugins.camera.f0_2;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import messaging.Messenger;

/**
 * An event channel: Dart subscribes with a "listen" method call and unsubscribes with "cancel"
 * (each a method name and arguments in the standard encoding), answered with a success envelope.
 */
public class EventStream {

    private final Messenger messenger;
    private final String name;

    public EventStream(Messenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** A null handler removes the channel's handler. */
    public void setStreamHandler(StreamHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            // order changes the incoming buffer itself and returns it; the two reads after it
            // consume the method first and the arguments second.
            ByteBuffer buffer = message.order(java.nio.ByteOrder.LITTLE_ENDIAN);
            Object method = f0_2.a.readValue(buffer);
            Object arguments = f0_2.a.readValue(buffer);
            if ("listen".equals(method)) {
                // A new sink is made on every listen, and each event goes out as its own message
                // on the channel, not as a reply.
                handler.onListen(arguments, new EventSink() {
                    @Override
                    public void success(Object event) {
                        messenger.send(name, StandardCodec.INSTANCE.encodeSuccessEnvelope(event), null);
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        messenger.send(name, StandardCodec.INSTANCE.encodeErrorEnvelope(errorCode, errorMessage, errorDetails), null);
                    }
                });
            } else if ("cancel".equals(method)) {
                handler.onCancel();
            } else {
                // Any other method gets a null reply and no success envelope.
                reply.reply(null);
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Byte 0 followed by an encoded null forms a success envelope with no result.
            out.write(0);
            f0_2.a.writeValue(out, null);
            reply.reply(ByteBuffer.wrap(out.toByteArray()));
        });
    }

    /** As a provider, the stream is its own value. */
    public Object get() {
        return this;
    }
}
