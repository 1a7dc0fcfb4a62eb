// Stand-in for the camera plugin's pigeon global event api: b is the messenger.
package h8

open class i_2(@JvmField val b: Any?)
