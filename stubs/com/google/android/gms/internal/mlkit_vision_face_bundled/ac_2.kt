// Stands in for the library's callback-to-future adapter: a future that a resolver's completer sets.
package com.google.android.gms.internal.mlkit_vision_face_bundled

import concurrent.CompleterFuture
import concurrent.FutureCompleter
import concurrent.FutureResolver

object ac_2 {
    /** Hands a new completer to [resolver] and returns its future; a throwing resolver fails it. */
    @JvmStatic
    fun a(resolver: FutureResolver): CompleterFuture {
        val completer = FutureCompleter()
        try {
            val tag = resolver.attach(completer)
            if (tag != null) completer.tag = tag
        } catch (e: Exception) {
            completer.setException(e)
        }
        return completer.future
    }
}
