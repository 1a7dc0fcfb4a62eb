// Stand-in for the OpenGL renderer (GL rendering): keeps its state, draws nothing, snapshots a blank frame.
package gl

import android.graphics.Bitmap
import camera.DynamicRange

open class GlRenderer {
    @JvmField
    var initialized = false

    @JvmField
    var glThread: Thread? = null

    @JvmField
    var inputFormat = InputFormat.DEFAULT

    @JvmField
    var textureId = 0

    @JvmField
    var programBuilds = 0

    /**
     * Ignores dynamicRange, which the real renderer uses to set up GL.
     */
    fun init(dynamicRange: DynamicRange?) {
        GlUtils.checkInitialized(initialized, false)
        glThread = Thread.currentThread()
        textureId = 1
        initialized = true
    }

    fun configureProgram(textureId: Int) {
        programBuilds++
    }

    fun snapshot(): Bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)
}
