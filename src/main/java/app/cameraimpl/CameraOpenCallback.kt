package app.cameraimpl

/** A pending request to open [camera]. */
class CameraOpenCallback(val camera: CameraInstance)
