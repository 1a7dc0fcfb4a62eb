// Stand-in for the work library's worker wrapper: q is the future of the worker's result.
package e6

class r_2 {
    @JvmField val q: j1.g_2 = ga.h_2()
}
