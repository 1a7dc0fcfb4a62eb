// Stands in for Firebase's instance id: the listeners told of a new token (h).
package com.google.firebase.iid

import messaging.TokenListener

class FirebaseInstanceId {
    @JvmField
    val h = ArrayList<TokenListener>()
}
