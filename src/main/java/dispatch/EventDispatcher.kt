package dispatch

/** Reports media events for the window at [windowIndex] and its period [mediaPeriodId]. */
class EventDispatcher(@JvmField val windowIndex: Int, @JvmField val mediaPeriodId: Any?)
