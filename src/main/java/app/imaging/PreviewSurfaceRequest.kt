/*
 * Holds a preview's surface together with the provider's result callback. setSurface stores both,
 * and finish passes the result to the callback on its executor at most once for each setSurface.
 */
package app.imaging

import android.util.Size
import android.view.Surface
import java.util.concurrent.Executor
import java.util.function.Consumer

/**
 * A preview's request for a surface of [resolution]. The provider's surface is used until [finish],
 * which tells the provider's callback, on its executor, that the surface may be released.
 */
class PreviewSurfaceRequest(@JvmField val resolution: Size) {
    var surface: Surface? = null
        private set
    private var onResult: Pair<Executor, Consumer<Any?>>? = null
    /** Set when the provider's surface went away before the request finished. */
    @JvmField var invalidated = false

    fun setSurface(surface: Surface, executor: Executor, callback: Consumer<Any?>) {
        this.surface = surface
        onResult = executor to callback
    }

    fun finish(result: Any?) {
        // If setSurface was never called, or finish already ran, there is nothing to report and
        // finish returns.
        val (executor, callback) = onResult ?: return
        // Cleared before the dispatch, so a second finish cannot run the callback again.
        onResult = null
        executor.execute { callback.accept(result) }
    }
}
