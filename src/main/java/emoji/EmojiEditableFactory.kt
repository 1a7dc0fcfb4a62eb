/*
 * An Editable.Factory whose shared instance and lock object are kept in the companion.
 */
package emoji

import android.text.Editable

/** The editable factory shared by emoji-enabled text fields, made once. */
class EmojiEditableFactory : Editable.Factory() {
    companion object {
        /**
         * Volatile, so an instance set by one thread is seen by the others without locking.
         */
        @JvmField
        @Volatile
        var instance: EmojiEditableFactory? = null

        @JvmField
        val lock = Any()

        /** DynamicLayout's change watcher class, when it can be loaded. */
        @JvmField
        var watcherClass: Class<*>? = null
    }
}
