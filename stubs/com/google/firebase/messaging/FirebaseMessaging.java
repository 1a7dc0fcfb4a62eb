// Stands in for Firebase Messaging's entry class: its auto-init setting and the newest token (h).
package com.google.firebase.messaging;

public class FirebaseMessaging {
    /** The lock of the messaging singletons. */
    public static final Object n = new Object();
    public final AutoInit f;
    public String token;

    public FirebaseMessaging(boolean autoInitEnabled) {
        f = new AutoInit(autoInitEnabled);
    }

    /** Takes a new registration token. */
    public void h(String token) {
        this.token = token;
    }

    public static final class AutoInit {
        private final boolean enabled;

        AutoInit(boolean enabled) {
            this.enabled = enabled;
        }

        /** Whether auto-init is enabled. */
        public boolean e() {
            return enabled;
        }
    }
}
