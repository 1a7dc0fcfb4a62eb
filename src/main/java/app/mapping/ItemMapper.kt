/*
 * A Function whose mapping is chosen by kind. Kind 27 casts each item to TrackGroup and returns
 * its type, and any other kind throws UnsupportedOperationException.
 */
package app.mapping

import app.stream.TrackGroup
import java.util.function.Function

/** Maps each item of a sequence; [kind] picks the mapping: 27 gives a track group's type. */
class ItemMapper(val kind: Int) : Function<Any?, Any?> {
    override fun apply(item: Any?): Any? = when (kind) {
        27 -> (item as TrackGroup).type
        else -> throw UnsupportedOperationException("ItemMapper kind $kind")
    }
}
