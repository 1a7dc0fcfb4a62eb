// Stand-in for the camera library's capture callback of one request.
package f0

class n_2(@JvmField val g: p_2)
