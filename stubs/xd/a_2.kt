// Stand-in for the camera plugin's exposure lock feature: b is its exposure mode.
package xd

class a_2(@JvmField var b: Any?)
