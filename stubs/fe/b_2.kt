// Stand-in for the camera plugin's preview resolution feature: c is the preview size.
package fe

import android.util.Size

class b_2(@JvmField val c: Size)
