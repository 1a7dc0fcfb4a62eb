// Stands in for Sentry's event id: 32 hex digits, worked out lazily from a UUID or a string.
package io.sentry.protocol

import app.integration.CallbackAdapter
import io.sentry.util.LazyEvaluator
import java.util.UUID

class SentryId {
    private val value: LazyEvaluator<Any>

    constructor(uuid: UUID?) {
        value = LazyEvaluator(CallbackAdapter(this, 14, uuid))
    }

    constructor(id: String?) {
        value = LazyEvaluator(CallbackAdapter(this, id, 13))
    }

    override fun toString(): String = value.getValue() as String

    companion object {
        /** The UUID's digits, of a new random UUID when none is given. */
        fun a(id: SentryId?, uuid: UUID?): String = (uuid ?: UUID.randomUUID()).toString().replace("-", "")

        /** The string's digits; anything but 32 hex digits (dashes aside) is refused. */
        fun c(id: SentryId?, s: String?): String {
            val digits = s.orEmpty().replace("-", "").lowercase()
            require(digits.length == 32 && digits.all { it in '0'..'9' || it in 'a'..'f' }) { "Invalid SentryId: $s" }
            return digits
        }
    }
}
