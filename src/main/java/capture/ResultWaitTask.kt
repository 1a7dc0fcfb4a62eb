package capture

import java.util.concurrent.ScheduledExecutorService

/** A pipeline step that waits, at most [timeoutNanos], for a capture result from [control]. */
class ResultWaitTask(
    @JvmField val control: CaptureControl,
    @JvmField val scheduler: ScheduledExecutorService,
    @JvmField val timeoutNanos: Long,
)
