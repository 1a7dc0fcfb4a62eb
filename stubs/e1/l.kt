// Stand-in for the video library's surface output: keeps the input surface it is told of.
package e1

import android.view.Surface

class l {
    @JvmField var a: Surface? = null

    fun b(surface: Surface) {
        a = surface
    }
}
