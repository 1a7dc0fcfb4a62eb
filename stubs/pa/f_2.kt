// Plain stand-in for the fused location client: no location service runs here, so each call's task answers with no location.
package pa

import com.google.android.gms.tasks.zzw

class f_2 {
    fun c(kind: Int, call: gd.k0_2): zzw<Any?> {
        val source = q9.i_2(call.c!!.c)
        source.a.d(null, null, false)
        return source.a
    }
}
