// Stand-in for the camera library's capture metadata: a is the location stored with the image.
package m6

import android.location.Location

class s_2 {
    @JvmField var a: Location? = null
}
