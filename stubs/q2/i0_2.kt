// Stand-in for Play services' cancellation token: a is the task that a cancel ends.
package q2

import com.google.android.gms.tasks.zzw

class i0_2 {
    @JvmField val a = zzw<Any?>()
}
