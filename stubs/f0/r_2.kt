// Stand-in for the camera library's take-picture manager: e holds the requests still in flight.
package f0

class r_2 {
    @JvmField val e = ArrayList<p_2>()
}
