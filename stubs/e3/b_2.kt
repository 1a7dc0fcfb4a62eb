// Stand-in for an image library's uri loader: reads the bytes behind a uri unless the load was cancelled.
package e3

import android.content.Context
import android.net.Uri

class b_2(private val context: Context) {
    @JvmField var i = false
    @JvmField var a: ByteArray? = null

    fun d(uri: Uri) {
        if (i) return
        a = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
    }
}
