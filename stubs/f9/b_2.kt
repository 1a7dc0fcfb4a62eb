// Stand-in for Play services' merged listener: hands a finished task's outcome on to a completion source.
package f9

import com.google.android.gms.tasks.zzw
import java.util.function.Consumer

class b_2(private val a: q9.i_2) : Consumer<zzw<Any?>> {
    override fun accept(task: zzw<Any?>) {
        a.a.d(task.a, task.b, task.f())
    }
}
