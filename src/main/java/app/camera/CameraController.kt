package app.camera

/** Drives a camera; [isProcessing] while an image is being processed. */
class CameraController {
    var isProcessing = false
}
