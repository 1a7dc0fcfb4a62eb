package app.imaging

/** Holds the capture node whose current job is tracked. */
class CaptureNodeHolder(val node: Any)
