package app.support

import android.graphics.Typeface
import java.nio.ByteBuffer

/** An emoji font with its metadata table. */
class EmojiMetadata(val typeface: Typeface, val metadata: ByteBuffer)
