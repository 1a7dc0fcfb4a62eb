/*
 * Holds the camera executor and the app context; building an instance starts initialization at
 * once and keeps its future in initFuture.
 */
package camera

import android.content.Context
import app.integration.CallbackAdapter
import com.google.android.gms.internal.mlkit_vision_face_bundled.ac_2
import listenable.ListenableFuture
import java.util.concurrent.Executor

/** The camera library's core: initialized once on [cameraExecutor], as soon as it is built. */
class CameraX(context: Context?, @JvmField val cameraExecutor: Executor) {
    /**
     * Declared before initFuture, so this null is assigned first and cannot overwrite a context
     * that is set while initFuture is being created.
     */
    @JvmField
    var appContext: Context? = null

    @JvmField
    val initFuture: ListenableFuture = ac_2.a(CallbackAdapter(this, 2, context))
}
