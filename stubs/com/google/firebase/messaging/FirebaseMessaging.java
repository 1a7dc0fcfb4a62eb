// Stand-in for the cloud messaging client: keeps its token and whether a token sync started.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public final AutoInit f = new AutoInit(this);
    public boolean syncStarted;

    /** Starts the token sync, once. */
    public void k() {
        syncStarted = true;
    }

    /** Whether the client starts on its own. */
    public static final class AutoInit {
        public final FirebaseMessaging e;
        public boolean enabled = true;

        public AutoInit(FirebaseMessaging messaging) {
            this.e = messaging;
        }

        public boolean e() {
            return enabled;
        }
    }
}
