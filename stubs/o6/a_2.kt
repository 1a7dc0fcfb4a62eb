// Stand-in for the futures library's cancellation marker, held as a cancelled future's value.
package o6

class a_2(@JvmField val a: Boolean)
