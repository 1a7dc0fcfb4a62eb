// Stand-in for a merged listener class: kind 1 hands a successful task's result to a function.
package w0

import com.google.android.gms.tasks.zzw
import java.util.function.Consumer

class d_2(private val a: Any, private val b: Int) : Consumer<zzw<Any?>> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(task: zzw<Any?>) {
        if (task.b == null && !task.f()) (a as (Any?) -> Unit)(task.a)
    }
}
