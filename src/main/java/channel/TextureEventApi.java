package channel;

import messaging.Messenger;

/** Sends one camera's events, on channel names ending with the suffix (the camera's texture id). */
public final class TextureEventApi {

    public final Messenger messenger;
    public final String suffix;

    public TextureEventApi(Messenger messenger, String suffix) {
        this.messenger = messenger;
        this.suffix = suffix;
    }
}
