// Stand-in for the camera plugin's exposure offset feature: b is its value.
package yd

class a_2(@JvmField var b: Double)
