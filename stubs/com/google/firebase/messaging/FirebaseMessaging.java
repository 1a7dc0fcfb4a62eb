// Stands in for Firebase Messaging's entry class: its auto-init setting and whether a token sync started.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public final AutoInit f;
    public boolean syncStarted;

    public FirebaseMessaging(boolean autoInitEnabled) {
        f = new AutoInit(this, autoInitEnabled);
    }

    /** Starts the token sync. */
    public void k() {
        syncStarted = true;
    }

    public static final class AutoInit {
        /** The messaging client this setting belongs to. */
        public final FirebaseMessaging e;
        private final boolean enabled;

        AutoInit(FirebaseMessaging messaging, boolean enabled) {
            this.e = messaging;
            this.enabled = enabled;
        }

        /** Whether auto-init is enabled. */
        public boolean e() {
            return enabled;
        }
    }
}
