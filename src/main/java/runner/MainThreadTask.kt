package runner

import app.core2.MultiHandler
import app.dispatch.RecorderTask

/** The scanner's posted events, run as RecorderTask: kind 9 sends the values to the event sink the owner keeps in its data. */
class MainThreadTask(owner: MultiHandler, kind: Int, values: Any?) : Runnable by RecorderTask(owner, kind, values)
