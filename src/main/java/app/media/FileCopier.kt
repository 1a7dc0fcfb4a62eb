/*
 * Copies a content uri into fileName inside the cache directory, replacing any existing file, and
 * returns the copy's absolute path; names resolving outside that directory are rejected first.
 */
package app.media

import android.content.Context
import android.net.Uri
import android.util.Log
import java.io.File
import java.io.FileOutputStream

class FileCopier(
    val fileDialog: FileDialog,
    val context: Context,
    val uri: Uri,
    val fileName: String,
) {

    // Copies the content behind the uri into the cache directory and returns the copy's absolute path
    fun invokeSuspend(): Any {
        val baseDir = File(context.cacheDir.path)
        val destination = File(baseDir, fileName)
        // Canonical paths plus the appended separator reject '../x' and siblings like '../cacheX',
        // which a bare prefix test would accept.
        if (!destination.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) {
            throw IllegalArgumentException("File name '$fileName' points outside the cache directory")
        }
        if (destination.exists()) {
            Log.d("FileDialog", "Deleting existing destination file '${destination.path}'")
            destination.delete()
        }
        Log.d("FileDialog", "Copying '$uri' to '${destination.path}'")
        // use yields copyTo's byte count for the log; a null stream fails at input!!.
        val bytes = context.contentResolver.openInputStream(uri).use { input ->
            FileOutputStream(destination).use { output ->
                input!!.copyTo(output)
            }
        }
        Log.d("FileDialog", "Successfully copied file to '${destination.absolutePath}, bytes=$bytes'")
        return destination.absolutePath
    }
}
