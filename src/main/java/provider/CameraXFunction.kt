/*
 * Returns the camera's initialization future; a null cameraX throws NullPointerException only when
 * the function is invoked.
 */
package provider

import camera.CameraX
import listenable.ListenableFuture

/** Gives the initialization future of [cameraX]. */
class CameraXFunction(private val cameraX: CameraX?, kind: Int) : () -> ListenableFuture {
    override fun invoke(): ListenableFuture = cameraX!!.initFuture
}
