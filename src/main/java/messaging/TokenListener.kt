package messaging

import com.google.firebase.messaging.FirebaseMessaging

/** Tells messaging of a new token. */
class TokenListener(@JvmField val messaging: FirebaseMessaging)
