// Stands in for Firebase Messaging's entry class: its auto-init setting, the newest token (h) and whether a token sync started (k).
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public final AutoInit f;
    public String token;
    public boolean syncStarted;

    public FirebaseMessaging(boolean autoInitEnabled) {
        f = new AutoInit(this, autoInitEnabled);
    }

    /** Takes a new registration token. */
    public void h(String token) {
        this.token = token;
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
