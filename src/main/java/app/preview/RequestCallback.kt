/*
 * Reacts to a surface producer's events by kind. Only kind 4 acts, by marking the request
 * invalidated on cleanup; onSurfaceAvailable does nothing.
 */
package app.preview

import app.imaging.PreviewSurfaceRequest
import io.flutter.view.TextureRegistry

/** The surface producer's callback for a preview request; kind 4 invalidates the request when the surface is cleaned up. */
class RequestCallback(private val request: PreviewSurfaceRequest, private val kind: Int) : TextureRegistry.SurfaceProducer.Callback {
    override fun onSurfaceAvailable() {}

    override fun onSurfaceCleanup() {
        if (kind == 4) request.invalidated = true
    }
}
