// Stand-in for Play services' merged location call: kind 6 asks for the current location under a request and token.
package pa

class g_2(@JvmField val a: m9.c_2, @JvmField val b: Int, @JvmField val c: q2.i0_2?)
