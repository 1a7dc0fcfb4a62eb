// Stand-in for the work library's processor: keeps the running work ids and tells its listeners when one has run.
package e6

import java.util.function.BiConsumer

class g_2 {
    @JvmField val a = HashSet<m6.j_2>()
    @JvmField val b = ArrayList<BiConsumer<m6.j_2, Boolean>>()

    fun e(id: m6.j_2, reschedule: Boolean) {
        synchronized(this) {
            a.remove(id)
            for (listener in b) listener.accept(id, reschedule)
        }
    }
}
