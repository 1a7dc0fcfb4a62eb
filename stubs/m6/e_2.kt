// Stand-in for the camera plugin's pigeon camera event api: b is the messenger, c the channel suffix of one camera.
package m6

open class e_2(@JvmField val b: Any?, @JvmField val c: Any?)
