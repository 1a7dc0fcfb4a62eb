// Stands in for Firebase Messaging's entry class: its auto-init setting.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public final AutoInit f;

    public FirebaseMessaging(boolean autoInitEnabled) {
        f = new AutoInit(autoInitEnabled);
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
