/*
 * Builds a typeface from the first font whose result code is OK. The provider's file is copied
 * into the cache directory, loaded from that copy, and the copy is removed afterwards.
 */
package app.fonts.typeface

import android.content.Context
import android.graphics.Typeface
import android.provider.FontsContract
import app.fonts.FontInfo
import java.io.File

/** Makes a typeface from a provider's font file, through a temporary copy. */
class TypefaceFactory {
    fun createFromFonts(context: Context, fonts: Array<FontInfo>, style: Int): Typeface? {
        // If no font reports RESULT_CODE_OK, the method returns null before any file is created.
        val font = fonts.firstOrNull { it.resultCode == FontsContract.Columns.RESULT_CODE_OK } ?: return null
        val copy = File.createTempFile(".font", null, context.cacheDir)
        try {
            // If the input stream is null the method returns null, and the finally block still
            // deletes the temporary copy.
            context.contentResolver.openInputStream(font.uri)?.use { input ->
                copy.outputStream().use { input.copyTo(it) }
            } ?: return null
            return Typeface.create(Typeface.createFromFile(copy), style)
        } finally {
            copy.delete()
        }
    }

    companion object {
        @JvmField
        val impl = TypefaceFactory()
    }
}
