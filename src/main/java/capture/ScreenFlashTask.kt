package capture

import java.util.concurrent.ScheduledExecutorService

/** Lights the screen as a flash for a capture; waits are timed on [scheduledExecutor]. */
class ScreenFlashTask(@JvmField val scheduledExecutor: ScheduledExecutorService)
