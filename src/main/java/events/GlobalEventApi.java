/*
 * Passes the messenger to its superclass and also keeps it, with the kind number, as public final
 * fields.
 */
package events;

import messaging.Messenger;

/** Sends the camera events that are not tied to one camera (kind 21: the camera plugin's). */
public final class GlobalEventApi extends h8.i_2 {

    public final Messenger messenger;
    public final int kind;

    public GlobalEventApi(Messenger messenger, int kind) {
        super(messenger);
        this.messenger = messenger;
        this.kind = kind;
    }
}
