// Stand-in for Play services' task completion source: a is its task, cancelled when the token's task is.
package q9

import com.google.android.gms.tasks.TaskCompletionSource

class i_2(token: q2.i0_2?) : TaskCompletionSource<Any?>() {
    init {
        token?.a?.k(Runnable::run) { if (it.f()) a.d(null, null, true) }
    }
}
