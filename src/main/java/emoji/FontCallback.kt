/*
 * Forwards the failure (a) or the metadata (b) to target, then shuts the executor down in finally,
 * so the executor stops even if the target throws.
 */
package emoji

import com.google.android.gms.internal.mlkit_vision_face_bundled.p9_2
import java.util.concurrent.ThreadPoolExecutor

/** Hands the load result on to [target], then shuts the loading executor down. */
class FontCallback(val target: p9_2?, val executor: ThreadPoolExecutor?) : p9_2() {
    override fun a(error: Throwable) {
        try {
            target!!.a(error)
        } finally {
            // shutdown lets tasks already queued finish but accepts no new ones.
            executor!!.shutdown()
        }
    }

    override fun b(metadata: Any?) {
        try {
            target!!.b(metadata)
        } finally {
            executor!!.shutdown()
        }
    }
}
