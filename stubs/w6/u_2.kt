// Stand-in for the camera plugin's location callback: stores the location (or none) with the capture and ends the capture as saved.
package w6

import android.location.Location

class u_2(private val a: za.c_2, private val b: m6.s_2, private val c: bg.f_2<Boolean>) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        b.a = location
        if (bg.f_2.g.get(c) is bg.j1_2) c.resumeWith(Result.success(true))
    }
}
