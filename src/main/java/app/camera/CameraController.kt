/*
 * Open for subclassing; isProcessing starts false and is publicly writable.
 */
package app.camera

/** Drives a camera; [isProcessing] while an image is being processed. */
open class CameraController {
    var isProcessing = false
}
