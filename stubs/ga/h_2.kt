// Stand-in for the futures library's settable future.
package ga

class h_2 : j1.g_2()
