package app.listeners

import com.google.firebase.messaging.FirebaseMessaging

/** A registered listener, keyed by the auto-init owner it belongs to. */
class ListenerKey(val owner: FirebaseMessaging.AutoInit)
