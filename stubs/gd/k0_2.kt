// Stand-in for Play services' task api call builder: c is the call to run, b its method key.
package gd

class k0_2 {
    @JvmField var c: pa.g_2? = null
    @JvmField var b = 0

    fun f(): k0_2 = this

    companion object {
        @JvmStatic
        fun g() = k0_2()
    }
}
