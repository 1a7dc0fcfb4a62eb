// Stand-in for the work library's generational work id.
package m6

data class j_2(@JvmField val a: String, @JvmField val b: Int)
