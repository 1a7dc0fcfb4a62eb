// Stand-in for the video library's merged lambda class: kind 14 hands on an encoder's output format.
package a1

class c_2(@JvmField val a: Any?, @JvmField val b: Int)
