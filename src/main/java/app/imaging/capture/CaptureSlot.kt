package app.imaging.capture

import java.util.concurrent.Executor

/** A requested capture: its retries left ([pendingCount]) and its callback, told on [executor]. */
class CaptureSlot(@JvmField var pendingCount: Int, @JvmField val executor: Executor, @JvmField val callback: CaptureErrorSink)
