// Stand-in for the futures library's completer: b is the future it completes.
package j1

class e_2 {
    @JvmField val b: g_2 = ga.h_2()
}
