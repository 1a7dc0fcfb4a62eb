// Stand-in for the camera plugin's auto focus feature: b is its focus mode.
package wd

open class b_2(@JvmField var b: Any?)
