package coroutines

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Shared dispatchers. */
object DispatcherHolder {
    /** Background threads for blocking work. */
    @JvmField
    val background: Executor = Executors.newCachedThreadPool { Thread(it, "background").apply { isDaemon = true } }
}
