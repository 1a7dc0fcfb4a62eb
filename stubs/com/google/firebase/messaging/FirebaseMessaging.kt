// Stands in for Firebase messaging: keeps the newest token (h).
package com.google.firebase.messaging

class FirebaseMessaging {
    @JvmField
    var token: String? = null

    fun h(token: String) {
        this.token = token
    }

    companion object {
        @JvmField
        val n = Any()
    }
}
