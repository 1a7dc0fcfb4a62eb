package app.media

import android.net.Uri
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class FileWriter(
    val fileDialog: FileDialog,
    val file: File,
    val destination: Uri,
) {

    fun invokeSuspend(): Any {
        val filePath = file.path
        Log.d("FileDialog", "Saving file '$filePath' to '${destination.path}'")
        // The resolver's stream must be a FileOutputStream, or the cast throws before anything is
        // copied.
        FileInputStream(file).use { input ->
            fileDialog.context.contentResolver.openOutputStream(destination).use { output ->
                // Truncate first so that a shorter input does not leave bytes of the previous contents behind.
                (output as FileOutputStream).channel.truncate(0)
                input.copyTo(output)
            }
        }
        Log.d("FileDialog", "Saved file to '${destination.path}'")
        // This throws when the uri has no path, even after a successful copy.
        return destination.path!!
    }
}
