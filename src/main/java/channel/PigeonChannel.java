/*
 * Adds nothing to MessageChannel: the constructor passes the messenger, name, codec and task queue
 * straight through, and the class cannot be subclassed.
 */
package channel;

import io.flutter.plugins.camera.f0_2;

import messaging.Messenger;

import shared.MessageChannel;

/** A named channel whose messages and replies are values encoded with the pigeon codec. */
public final class PigeonChannel extends MessageChannel {

    public PigeonChannel(Messenger messenger, String name, f0_2 codec, Object taskQueue) {
        super(messenger, name, codec, taskQueue);
    }
}
