// Stand-in for the exif library's interface: keeps a saved image's EXIF data and writes it back with C() after the image is re-saved.
package h2

import android.media.ExifInterface

class g_2(path: String) : ExifInterface(path) {
    fun C() = saveAttributes()
}
