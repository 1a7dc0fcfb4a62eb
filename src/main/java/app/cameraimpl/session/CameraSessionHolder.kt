package app.cameraimpl.session

/** The capture session side of a camera. */
class CameraSessionHolder(val camera: Any)
