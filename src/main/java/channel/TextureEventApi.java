/*
 * Binds a messenger to one camera's event channels by handing the parent a dot-prefixed form of
 * the suffix, and keeps both values for later reads.
 */
package channel;

import messaging.Messenger;

/** Sends one camera's events, on channel names ending with the suffix (the camera's texture id). */
public final class TextureEventApi extends m6.e_2 {

    public final Messenger messenger;
    public final String suffix;

    public TextureEventApi(Messenger messenger, String suffix) {
        // An empty suffix adds nothing rather than a lone dot, while suffix "7" becomes ".7"; a
        // null suffix throws on isEmpty.
        super(messenger, suffix.isEmpty() ? "" : "." + suffix);
        this.messenger = messenger;
        this.suffix = suffix;
    }
}
