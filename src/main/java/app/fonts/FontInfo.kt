package app.fonts

import android.net.Uri

/** A font file found by a font provider, with the provider's result code. */
class FontInfo(val uri: Uri, val resultCode: Int)
