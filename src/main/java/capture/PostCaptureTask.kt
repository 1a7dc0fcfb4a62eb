package capture

/** The pipeline step run after a still capture. */
class PostCaptureTask(@JvmField val control: CaptureControl)
