package app.media

import android.content.Context

/** The file dialog plugin's state that the copy and save tasks work with. */
class FileDialog(val context: Context)
