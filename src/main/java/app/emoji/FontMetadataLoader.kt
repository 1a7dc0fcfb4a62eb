/*
 * Looks up one font at a content provider by a query string and wraps the answer in a FontInfo.
 * register stores the callback, reads the executor under the same lock, and then starts a kind 14
 * TaskRunner on that executor. cleanUp clears both fields under that lock.
 */
package app.emoji

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.FontsContract
import app.dispatch.TaskRunner
import app.fonts.FontInfo
import com.google.android.gms.internal.mlkit_vision_face_bundled.p9_2
import java.util.concurrent.Executor

/** Fetches the emoji font from the provider at [authority] and reports it to [callback]. */
class FontMetadataLoader(val context: Context, val authority: String, val query: String) {
    val lock = Any()
    var callback: p9_2? = null
    var executor: Executor? = null

    /** Starts the load on [executor] (TaskRunner kind 14). */
    fun register(callback: p9_2) {
        // The callback is stored and the executor read under one lock, so a concurrent cleanUp
        // cannot slip between the two steps.
        val target = synchronized(lock) {
            this.callback = callback
            executor
        }
        // The executor must be set before register is called. If it is null, !! throws a
        // NullPointerException, and by then the callback is already stored.
        target!!.execute(TaskRunner(this, 14))
    }

    /** Asks the provider for the font: its file uri and result code (0 found, 1 none). */
    fun fetchFont(): FontInfo {
        val base = Uri.Builder().scheme("content").authority(authority).build()
        // A null cursor and a cursor with no rows both fall through to the not-found result. use
        // closes the cursor either way.
        context.contentResolver.query(base, arrayOf("_id", "result_code"), "query = ?", arrayOf(query), null)?.use {
            if (it.moveToFirst()) {
                return FontInfo(ContentUris.withAppendedId(base, it.getLong(0)), it.getInt(1))
            }
        }
        return FontInfo(base, FontsContract.Columns.RESULT_CODE_FONT_NOT_FOUND)
    }

    fun cleanUp() {
        synchronized(lock) {
            callback = null
            executor = null
        }
    }
}
