// Stand-in for the camera plugin's Dart messenger: b its handler, c the global event api, d the camera event api.
package ac

open class c_2(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?)
