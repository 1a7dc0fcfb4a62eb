package app.cameraimpl

/** States of a camera device as the camera implementation sees it. */
enum class CameraState { PENDING_OPEN, OPENING, OPENED, CLOSED }
