/*
 * Keeps one engine per distinct options value, and one daemon thread that runs every detection in
 * the order submitted.
 */
package facedetect

import face.FaceDetectorOptions
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Made once by the component registry: one detection engine per options, and the detection thread. */
class FaceDetectorFactory {
    @JvmField
    val enginePool = object : HashMap<Any?, Any?>() {
        // Creates a missing engine under the lock; a key that is not a FaceDetectorOptions throws
        // ClassCastException.
        @Synchronized
        override fun get(key: Any?): Any? =
            super.get(key) ?: FaceDetectionEngine(key as FaceDetectorOptions).also { put(key, it) }
    }

    @JvmField
    val executor: Executor = Executors.newSingleThreadExecutor { Thread(it, "face-detection").apply { isDaemon = true } }
}
