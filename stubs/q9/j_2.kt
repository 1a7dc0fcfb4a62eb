// Stand-in for Play services' task executors: a runs on the main thread (gtasks.TaskExecutors.main).
package q9

import java.util.concurrent.Executor

object j_2 {
    @JvmField val a: Executor = gtasks.TaskExecutors.main
}
