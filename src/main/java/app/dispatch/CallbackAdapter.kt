/*
 * Adapts one target object to many callback interfaces at once. Each override casts target to the
 * type its kind expects and forwards the call, often to a static helper or to a method on that
 * object. Overrides shared by several kinds branch on kind, and the rest ignore kind and cast
 * unconditionally. A target paired with the wrong kind therefore fails with ClassCastException
 * only when the callback fires. The adapter keeps no state beyond its two constructor fields.
 */
package app.dispatch

import android.app.usage.UsageStatsManager
import android.location.LocationManager
import android.os.SystemClock

import androidx.camera.core.impl.o1_2
import androidx.camera.core.impl.p1_2

import com.google.android.gms.internal.mlkit_vision_face_bundled.jb_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.oa_2
import com.google.android.gms.tasks.Task

import app.camera.CameraController
import app.camera.ErrorCallback
import app.camera.ResultCallback
import app.camera.SurfaceCallback
import app.camera.ValueCallback
import app.clients.ClosableClient
import app.completion.RequestCompleteListener
import app.futures.Completer
import app.futures.Resolver
import app.imaging.CaptureFailure
import app.imaging.ImageConsumer
import app.imaging.ImageFrame
import app.imaging.ImageReaderTracker
import app.imaging.PreviewSurfaceRequest
import app.imaging.ProcessedImage
import app.imaging.SurfaceSupplier
import app.imaging.capture.CaptureJob
import app.imaging.tasks.ImagingTaskRunner
import app.media.FrameIndex
import app.media.FrameIndexLookup
import app.media.SeiParser
import app.media.output.TimestampConsumer
import app.media.sei.SeiTarget
import app.media.util.MathUtils
import app.media.util.ParsableBuffer
import app.messages.MessageHandler
import app.preview.RequestCallback
import app.support.FetchSource
import app.support.Reply
import app.tasks.CompleteListener
import app.tasks.FailureListener
import app.tasks.SuccessListener

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.flutter.pigeon.Pigeon
import io.appmetrica.analytics.impl.B2
import io.appmetrica.analytics.impl.M5
import io.appmetrica.analytics.impl.d2
import io.flutter.plugins.camera.a0_2
import io.flutter.plugins.camera.b0_2
import io.flutter.plugins.camera.c0_2
import io.flutter.plugins.camera.e0_2
import io.flutter.plugins.camera.v_2
import io.flutter.plugins.camera.x_2
import io.flutter.plugins.camera.y_2
import io.flutter.plugins.camera.z_2
import io.flutter.view.TextureRegistry

import java.util.concurrent.Executors

/**
 * The kinds named in this class's branches are 0, 2, 4, 10, 13, 15, 18 and 22 to 27, and any other
 * value reaches each when's else branch.
 */
class CallbackAdapter(
    val target: Any,

    val kind: Int,
) :
    Resolver, FrameIndexLookup, SuccessListener,
    FailureListener, CompleteListener, SurfaceSupplier, TimestampConsumer,

    o1_2,

    ImageConsumer, MessageHandler,

    FunctionWithThrowable<Any?, Any?>,

    ActivationBarrierCallback , v_2 {

    /**
     * Stores the producer as target with kind 8; provideSurface later casts target back to
     * TextureRegistry.SurfaceProducer.
     */
    constructor(cameraController: CameraController, producer: TextureRegistry.SurfaceProducer) : this(producer, 8)

    /**
     * Returns a text label built from the target. Kinds 0 and 2 schedule a RecorderTask that
     * receives the completer, and every other kind only stores the completer on the target,
     * scheduling nothing.
     */
    override fun attachListener(listener: Completer): Any {
        return when (kind) {

            0 -> {
                val source = target as AudioSource

                // Kind 0 runs the task on the source's own executor and returns a fixed label.
                source.executor.execute(
                    RecorderTask(
                        source, 2, listener
                    )
                )
                "AudioSource-release"
            }

            2 -> {
                val source = target as FetchSource

                jb_2.d().execute(
                    RecorderTask(
                        source, 7, listener
                    )
                )

                // The label records the uptime at scheduling; for example, a source printing as
                // src at uptime 5000 gives "src [fetch@5000]".
                val now = SystemClock.uptimeMillis()

                "$source [fetch@$now]"
            }

            else -> {
                val completeListener = target as RequestCompleteListener
                completeListener.completer = listener
                "RequestCompleteListener[$completeListener]"
            }
        }
    }

    /**
     * Forwards the input to a static helper together with the target and returns the helper's
     * result unchanged. Kind 15 expects a LocationManager, and every other kind expects a
     * UsageStatsManager.
     */
    override fun apply_2(input: Any?): Any? {
        return when (kind) {
            15 -> {
                io.appmetrica.analytics.location.impl.u_2.a(
                    target as io.appmetrica.analytics.location.impl.u_2,
                    input as LocationManager
                )
            }
            else -> {
                B2.c(target as d2, input as UsageStatsManager)
            }
        }
    }

    /**
     * Kind 13 counts the frame on the tracker and dispatches it. Every other kind acquires the
     * latest image for the node and, when none is obtained, fails the node's current capture job.
     */
    override fun b(reader: p1_2) {
        when (kind) {

            13 -> {
                val tracker = target as ImageReaderTracker

                synchronized(tracker.lock) {
                    // The count is raised under the tracker's lock, while dispatchImage runs after
                    // the lock is released.
                    tracker.acquiredCount++
                }

                tracker.dispatchImage(reader)
            }

            else -> {
                val node = target as androidx.camera.core.impl.j_2

                // success stays false both when acquireLatestImage returns null and when it
                // throws, so both cases reach the failure path; only the exception case leaves
                // failureCause non-null.
                var success = false
                var failureCause: IllegalStateException? = null

                try {
                    val imageProxy: ImageFrame? = reader.acquireLatestImage()

                    if (imageProxy != null) {
                        success = true
                        node.t(imageProxy)
                    }
                } catch (ise: IllegalStateException) {
                    success = false
                    failureCause = ise
                }

                if (!success) {
                    val currentJobId = (node.b as CaptureJob?)?.jobId

                    if (currentJobId != null) {
                        val acquireFailure = CaptureFailure("Failed to acquire latest image", failureCause)
                        oa_2.a()

                        // node.b is read again and its jobId compared with the one captured above,
                        // so the failure is applied only if the same job is still current.
                        val job = (node.b as CaptureJob?)

                        if (job != null && job.jobId == currentJobId) {
                            val tracker = job.tracker
                            val slot = tracker.slot
                            oa_2.a()
                            // A tracker already marked completed is left untouched.
                            if (!tracker.completed) {
                                var slotTaken = false

                                oa_2.a()
                                // If the slot has pending work, one unit is consumed and the slot
                                // goes back to the pool after reporting. Otherwise an
                                // ImagingTaskRunner of kind 13 carrying the failure is posted to
                                // the slot's executor. For example, pendingCount 2 becomes 1 and
                                // the slot is released, while pendingCount 0 posts the task.
                                if (slot.pendingCount > 0) {
                                    slot.pendingCount--
                                    slotTaken = true
                                }
                                if (!slotTaken) {
                                    oa_2.a()
                                    slot.executor.execute(ImagingTaskRunner(slot, 13, acquireFailure))
                                }
                                // The tracker is marked failed and the error sink notified before
                                // the slot returns to the pool.
                                tracker.markFailed()
                                tracker.errorSink.onError(acquireFailure)
                                if (slotTaken) {
                                    tracker.slotPool.release(slot)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads rate and frame count from the target cast to FrameIndex. The division truncates toward
     * zero, so 2,510,000 us at rate 30 still gives frame 75.
     */
    override fun clampFrameTime(timeUs: Long): Long {
        val index = target as FrameIndex
        // Multiplies before dividing so integer division keeps precision. For example, timeUs =
        // 2,500,000 and rate 30 give 75, which is then clamped to 0..frameCount-1.
        val frame: Long = (timeUs * index.rate / 1000000L)
        // keep the result inside the valid frame range
        return MathUtils.clamp(frame,
            /* min = */ 0L,
            /* max = */ index.frameCount - 1L
        )
    }

    override fun forwardResult(image: ProcessedImage) {
        (target as ImageConsumer).forwardResult(image)
    }

    /**
     * Kind 10 uses SeiParser.consume and every other kind SeiParser.consumeAll, both writing to
     * the target's outputs with the same time and buffer.
     */
    override fun dispatchTimestamp(timeUs: Long, data: ParsableBuffer) {
        when (kind) {
            10 -> SeiParser.consume(timeUs, data, (target as SeiTarget).outputs)
            else -> SeiParser.consumeAll(timeUs, data, (target as SeiTarget).outputs)
        }
    }

    override fun onWaitFinished() {
        M5.a(target as M5)
    }

    /**
     * Kind 4 passes the result to a ResultCallback and every other kind to a ValueCallback; a null
     * result is forwarded as is.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            4 -> {
                (target as ResultCallback).invoke(result)
            }
            else -> {
                (target as ValueCallback).invoke(result)
            }
        }
    }

    /**
     * The client is closed whatever the task's outcome; the task itself is not read.
     */
    override fun onComplete(task: Task<*>) {
        (target as ClosableClient).close()
    }

    override fun d(description: String) {
        // Each numbered kind reports one fixed error code for a failed camera setting and ignores
        // the description. Only the default branch passes it on.
        when (kind) {
            22 -> {
                val focusPointFailure = e0_2(
                    "setFocusPointFailed",
                    "Could not set focus point.", null
                )
                (target as x_2).a(focusPointFailure)
            }
            23 -> {
                val exposureOffsetFailure = e0_2(
                    "setExposureOffsetFailed",
                    "Could not set exposure offset.", null
                )
                (target as c0_2).a(exposureOffsetFailure)
            }
            24 -> {
                val exposureModeFailure = e0_2(
                    "setExposureModeFailed",
                    "Could not set exposure mode.", null
                )
                (target as a0_2).a(exposureModeFailure)
            }
            25 -> {
                val flashModeFailure = e0_2(
                    "setFlashModeFailed",
                    "Could not set flash mode.", null
                )
                (target as z_2).a(flashModeFailure)
            }
            26 -> {
                val exposurePointFailure = e0_2(
                    "setExposurePointFailed",
                    "Could not set exposure point.", null
                )
                (target as b0_2).a(exposurePointFailure)
            }
            27 -> {
                val zoomLevelFailure = e0_2(
                    "setZoomLevelFailed",
                    "Could not set zoom level.", null
                )
                (target as y_2).a(zoomLevelFailure)
            }
            else -> {
                (target as io.flutter.plugins.camera.d_2).c.h.D(description)
            }
        }
    }

    /**
     * The callback always receives a non-null string: the localized message, or the exception's
     * toString when that message is null.
     */
    override fun onFailure(e: Exception) {
        (target as ErrorCallback).invoke(e.localizedMessage ?: e.toString())
    }

    /**
     * Kind 18 and every other kind each cast the target to a different handler class and call that
     * class's static a with target, message and reply.
     */
    override fun onMessageReply(message: Any?, reply: Reply) {
        when (kind) {
            18 -> {
                Pigeon.AppMetricaConfigConverterPigeon.a(
                    target as Pigeon.AppMetricaConfigConverterPigeon, message, reply
                )
            }
            else -> {
                Pigeon.InitialDeepLinkHolderPigeon.a(
                    target as Pigeon.InitialDeepLinkHolderPigeon, message, reply
                )
            }
        }
    }

    /**
     * Prepares the producer for one preview request. It installs a request callback, sizes the
     * producer to the requested resolution, then passes the producer's surface to the request
     * together with a callback that afterwards shuts the executor down.
     */
    override fun provideSurface(request: PreviewSurfaceRequest) {
        val producer = target as TextureRegistry.SurfaceProducer
        producer.setCallback(RequestCallback(request, 4))
        producer.setSize(request.resolution.width, request.resolution.height)
        val surface = producer.surface
        // A new single-thread executor is created for every request; setSurface runs the
        // SurfaceCallback on it, which then shuts the executor down.
        val executor = Executors.newSingleThreadExecutor()
        request.setSurface(surface, executor, SurfaceCallback(0, surface).andThen { executor.shutdown() })
    }

}
