package camera2

/** Waits for the capture results of a focus request started at update [startTime]. */
class FocusCallbackImpl(val holder: FocusRequestHolder, val autoCancel: Boolean, val startTime: Long)
