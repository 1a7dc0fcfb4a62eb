// Stand-in for the camera library's image capture exception.
package e0

class y0_2(message: String?, cause: Throwable?) : Exception(message, cause)
