// Plain stand-in for the fragment library's fragment activity.
package androidx.fragment.app

open class c0_2 : f.p_2()
