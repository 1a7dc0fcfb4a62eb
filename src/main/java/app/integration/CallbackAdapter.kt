package app.integration

import android.content.Context
import android.content.IntentSender
import android.os.SystemClock
import android.os.Trace

import androidx.camera.core.impl.e1_2
import androidx.camera.core.impl.o1_2
import androidx.camera.core.impl.o2_2
import androidx.camera.core.impl.p1_2
import androidx.camera.core.impl.q1_2
import androidx.camera.core.impl.w0_2

import com.google.android.gms.internal.mlkit_vision_face_bundled.ac_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.jb_2

import camera.CameraInitTask
import camera.CameraX
import camera.DynamicRange
import camera.ForwardingImageReader
import camera.SurfaceRequest
import camera.TransformationInfo
import camera.TransformationInfoListener

import components.Component
import components.ComponentContainer
import components.ComponentFactory

import mediacodec.MediaCodecInfo
import mediacodec.MediaCodecUtil
import mediacodec.ScoreProvider

import io.appmetrica.analytics.impl.go
import io.flutter.plugins.camera.k_2
import io.flutter.plugins.camera.x_2
import io.flutter.plugins.localauth.d_2
import io.flutter.plugins.localauth.g_2
import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.Scope
import io.sentry.ScopeCallback
import io.sentry.Sentry
import io.sentry.SentryOptions
import io.sentry.android.core.AnrV2Integration
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.cache.AndroidEnvelopeCache
import io.sentry.android.core.internal.gestures.SentryGestureListener
import io.sentry.flutter.SentryFlutterPlugin
import io.sentry.protocol.SentryId
import io.sentry.util.HintUtils
import io.sentry.util.LazyEvaluator

import futures.AsyncFunction
import futures.FutureChain
import futures.Futures
import futures.ImmediateFuture
import futures.TimeoutResolver

import concurrent.Completer
import concurrent.CompleterFuture
import concurrent.Resolver

import java.util.Collections
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import listeners.MediaSourceEventListener
import dispatch.EventDispatcher
import loading.MediaLoadData

import processing.SnapshotResolver
import processing.SurfaceProcessor

import dualprocessing.DualSurfaceProcessor

import gl.GlUtils
import gl.InputFormat

import media.Format

import tasks.OnFailureListener

import bridge.ResultSink

import capture.CaptureStep
import capture.ScreenFlashTask

import synchronization.CriticalSection

import permissions.PermissionRequestState
import imaging.ImageReaderWrapper
import location.LocationHelper
import channel.MethodResult
import sharing.SharedStreamUseCase
import util.Consumer
import metrics.DropReason
import lifecycle.ProcessCameraProvider
import lifecycle.ProviderFunction
import persistence.SQLiteEventStore
import scheduling.Uploader
import runnables.CompleterTask
import provider.CameraXFunction
import callbacks.CompleterCallback
import listenable.ListenableFuture
import api.ApiException

/**
 * Shared callback holding two captured values; [tag] selects which behaviour a call runs.
 */
class CallbackAdapter : ComponentFactory, Resolver, o1_2, ScoreProvider, HintUtils.SentryConsumer<Any>,
    Scope.IWithTransaction, ScopeCallback, Sentry.OptionsConfiguration<SentryOptions>,
    LazyEvaluator.Evaluator<Any>, Consumer, TransformationInfoListener, OnFailureListener, AsyncFunction,
    CriticalSection {

    /**
     * Chooses the branch in each method that switches on it: 9 for accept(value), 11 for run, 14
     * for evaluate, 23 and 27 for apply, 25 for execute, 3 for b, and 2, 4, 18, 22 and 24 for
     * attachCompleter. Methods without a switch ignore it.
     */
    @JvmField
    val tag: Int

    /**
     * Each method casts first and second to the types it needs, so an adapter built with the wrong
     * pair for its tag fails with ClassCastException only when that method runs.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(first: Any?, tag: Int, second: Any?) {
        // Positional order here is (first, tag, second).
        this.tag = tag
        this.first = first
        this.second = second
    }

    /**
     * Arguments come in a different order from the other general constructor, and first must be a
     * String or null.
     */
    constructor(second: Any?, first: String?, tag: Int) {
        this.tag = tag
        this.second = second
        this.first = first
    }

    /**
     * Tag 18 sends attachCompleter to the branch that initializes this processor's renderer with
     * the given dynamic range.
     */
    constructor(processor: SurfaceProcessor, dynamicRange: DynamicRange) {
        tag = 18
        Collections.emptyMap<Any, Any>()
        first = processor
        second = dynamicRange
    }

    /**
     * Tag 22 is the same renderer initialization as tag 18, but for a DualSurfaceProcessor.
     */
    constructor(processor: DualSurfaceProcessor, dynamicRange: DynamicRange) {
        tag = 22
        Collections.emptyMap<Any, Any>()
        first = processor
        second = dynamicRange
    }

    /**
     * Tag 9 passes the cache, the options and the value cast to AnrV2Hint to
     * AndroidEnvelopeCache.f. Any other tag reads the pair as a dispatcher and load data and
     * treats value as the listener to notify.
     */
    override fun accept(value: Any) {
        when (tag) {
            9 -> AndroidEnvelopeCache.f(first as AndroidEnvelopeCache, second as SentryAndroidOptions, value as AnrV2Integration.AnrV2Hint)
            else -> {
                val dispatcher = first as EventDispatcher
                val mediaLoadData = second as MediaLoadData
                val listener = value as MediaSourceEventListener
                // The event carries the dispatcher's window index and media period id, so the
                // listener receives it for that period.
                listener.onLoadDataEvent(dispatcher.windowIndex, dispatcher.mediaPeriodId, mediaLoadData)
            }
        }
    }

    /**
     * Ignores tag. The scope comes from second, and the transaction is the argument.
     */
    override fun accept(transaction: ITransaction?) {
        val gestureListener = first as SentryGestureListener
        SentryGestureListener.d(second as IScope?, transaction, gestureListener)
    }

    /**
     * Returns 1 only when three checks all pass: the codec's MIME type equals the format's sample
     * MIME type or its alternative, the format is supported, and isCodecSupported holds. Otherwise
     * it returns 0. For example, a matching MIME type with isCodecSupported false scores 0.
     */
    override fun getScore(codec: Any?): Int {
        val context = first as Context?
        val format = second as Format
        val codecInfo = codec as MediaCodecInfo
        if (codecInfo.mimeType == format.sampleMimeType || codecInfo.mimeType == MediaCodecUtil.getAlternativeCodecMimeType(format)) {
            if (codecInfo.isFormatSupported(context, format, false)) {
                return if (codecInfo.isCodecSupported(format)) 1 else 0
            }
        }
        return 0
    }

    /**
     * Tag 11 reads the pair as a gesture listener and a transaction. Any other tag reads it as a
     * message and a result sink. In both cases the scope argument is passed on.
     */
    override fun run(scope: IScope) {
        when (tag) {
            11 -> {
                val gestureListener = first as SentryGestureListener
                val transaction = second as ITransaction?
                SentryGestureListener.a(scope, transaction, gestureListener)
            }
            else -> {
                val message = first as String?
                val result = second as ResultSink?
                SentryFlutterPlugin.a(message, result, scope)
            }
        }
    }

    /**
     * Ignores tag. The cast to SentryAndroidOptions fails if options of another type are passed.
     */
    override fun configure(options: SentryOptions) {
        val plugin = first as SentryFlutterPlugin?
        val environment = second as Map<*, *>?
        SentryFlutterPlugin.c(plugin, environment, options as SentryAndroidOptions)
    }

    /**
     * The roles of the fields swap between branches. Under tag 14, first is the SentryId and
     * second is a UUID. Otherwise, second is the SentryId and first is a String.
     */
    override fun evaluate(): Any {
        return when (tag) {
            14 ->
                SentryId.a(first as SentryId?, second as UUID?)
            else ->
                SentryId.c(second as SentryId?, first as String?)
        }
    }

    /**
     * The input argument is never read. Each branch builds its future only from the two stored
     * values.
     */
    override fun apply(input: Any?): ListenableFuture {
        return when (tag) {
            23 -> {
                val pipeline = first as o2_2
                val captureConfigs = second as ArrayList<*>
                val useCaseHolder = pipeline.d as io.sentry.android.core.internal.gestures.a_2
                // Only the first capture config is consulted, so an empty list throws
                // IndexOutOfBoundsException.
                val qualityOptions = (captureConfigs[0] as w0_2).b
                // The lookup throws IllegalArgumentException when the option is absent, so 100
                // remains the JPEG quality.
                var quality: Any? = 100
                try {
                    quality = qualityOptions.c(w0_2.j)
                } catch (e: IllegalArgumentException) {
                    // option not set: the default stays
                }
                val jpegQuality = quality as Int
                val rotationOptions = (captureConfigs[0] as w0_2).b
                // Same fallback as quality: with no rotation option set, 0 degrees is used.
                var rotation: Any? = 0
                try {
                    rotation = rotationOptions.c(w0_2.i)
                } catch (e: IllegalArgumentException) {
                    // option not set: the default stays
                }
                val rotationDegrees = rotation as Int
                val processorNode = (useCaseHolder.b as SharedStreamUseCase).processorNode
                // Without a processor node, the failure is returned as an already-built future
                // rather than thrown. With both options unset, a snapshot is requested at quality
                // 100 and rotation 0.
                if (processorNode != null) {
                    val processor = processorNode.surfaceProcessor as SurfaceProcessor
                    Futures.nonCancellationPropagating(ac_2.a(SnapshotResolver(processor, jpegQuality, rotationDegrees)))
                } else {
                    ImmediateFuture(Exception("Failed to take picture: pipeline is not ready."), 1)
                }
            }
            27 -> {
                val step = first as CaptureStep
                val request: e1_2 = second as q1_2
                // The order is: start the step, then call a() on the request, then return the
                // step's result future.
                step.start()
                request.a()
                step.getResult()
            }
            else -> {
                val flashTask = first as ScreenFlashTask
                val future = second as CompleterFuture
                // TimeUnit turns 3 seconds into 3000 milliseconds for the timeout.
                val timeoutMillis = TimeUnit.SECONDS.toMillis(3L)
                val executor = flashTask.scheduledExecutor
                ac_2.a(TimeoutResolver(future, executor, timeoutMillis, 1))
            }
        }
    }

    /**
     * Creates the component inside a trace section named by first.
     */
    override fun create(container: ComponentContainer): Any? {
        val section = first as String
        val component = second as Component

        try {
            Trace.beginSection(section)
            return component.factory.create(container)
        } finally {
            // Runs even when the factory throws, so every beginSection is matched by an
            // endSection.
            Trace.endSection()
        }
    }

    /**
     * Tag 25 deletes the given events. Any other tag records dropped-event counts per log source.
     * Both branches return null.
     */
    override fun execute(): Any? {
        when (tag) {
            25 -> {

                val uploader = first as Uploader
                val events = second as Iterable<*>
                val eventStore = uploader.eventStore as SQLiteEventStore

                // When the iterable is empty, no statement is compiled or executed.
                if (events.iterator().hasNext()) {
                    // The id list is concatenated into the SQL text, not bound as parameters.
                    val query = "DELETE FROM events WHERE _id in " + SQLiteEventStore.toIdList(events)

                    val statement = eventStore.getDb().compileStatement(query)
                    statement.execute()

                }
                return null
            }
            else -> {

                val uploader = (first as Uploader)

                // Each map key is a log source and each value is its dropped count. Every entry is
                // recorded with the same drop reason.
                for (entry in ((second as HashMap<String, Int>)).entries) {

                    // The Int count is widened to Long for recordLogEventDropped.
                    val count = entry.value
                    val logSource = entry.key

                    (uploader.clientHealthMetricsStore as SQLiteEventStore).recordLogEventDropped(
                        count.toLong(),
                        DropReason.INVALID_PAYLOD,
                        logSource)
                }
                return null
            }
        }
    }

    override fun onTransformationInfoUpdate(info: TransformationInfo) {
        val processor = first as SurfaceProcessor
        val surfaceRequest = second as SurfaceRequest

        // For example, an SDR request keeps DEFAULT, and so does a 10-bit HDR request without a
        // camera transform.
        var inputFormat = InputFormat.DEFAULT

        // 10-bit HDR input with a camera transform is sampled as YUV
        if (surfaceRequest.dynamicRange.is10BitHdr() && info.hasCameraTransform) {

            inputFormat = InputFormat.YUV

        }

        val renderer = processor.glRenderer
        // These checks run before the renderer is touched, so an update arriving before
        // initialization or off the GL thread is rejected.
        GlUtils.checkInitialized(renderer.initialized, true)
        GlUtils.checkGlThread(renderer.glThread)

        // The program is rebuilt only when the format changes, so repeated updates with the same
        // format do no GL work.
        if (renderer.inputFormat != inputFormat) {
            renderer.inputFormat = inputFormat
            renderer.configureProgram(renderer.textureId)
        }
    }

    /**
     * The imageReader argument is ignored. The stored reader in first is what goes to second's b,
     * as a ForwardingImageReader under tag 3 and an ImageReaderWrapper otherwise.
     */
    override fun b(imageReader: p1_2) {
        when (tag) {
            3 -> {
                val reader = first as ForwardingImageReader
                (second as o1_2).b(reader)
            }
            else -> {
                val reader = first as ImageReaderWrapper
                (second as o1_2).b(reader)
            }
        }
    }

    fun onResult(errorCode: String?, errorDescription: String?) {
        val state = first as PermissionRequestState
        val callback = second as k_2
        // The in-progress flag is cleared before the callback runs, so the state is already idle
        // when the callback sees the error.
        state.inProgress = false
        callback.a(errorCode, errorDescription)
    }

    fun complete(result: g_2?) {
        val authentication = first as d_2
        val callback = second as x_2
        // The compareAndSet from true to false lets one call through. Later calls find false and
        // drop their result until the flag is set true again.
        if (authentication.c.compareAndSet(true, false)) {
            callback.c(result)
        }
    }

    /**
     * Each branch starts work that will complete the completer later and immediately returns a
     * descriptive label.
     */
    override fun attachCompleter(completer: Completer): Any {

        when (tag) {
            4 -> {
                val surfaceRequest = first as SurfaceRequest
                val completerRef = second as AtomicReference<Completer>
                // The completer is stored in the shared reference so other code holding it can
                // complete the surface request later. The label includes the request's hashCode.
                completerRef.set(completer)
                return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")"
            }
            2 -> {
                val cameraX = first as CameraX
                val context = second as Context?

                val executor = cameraX.cameraExecutor
                // The start time is taken before scheduling, so the init task can measure elapsed
                // time from this point.
                val startTime = SystemClock.elapsedRealtime()
                // The task receives the same executor it runs on.
                executor.execute(CameraInitTask(cameraX, context, executor, 1, completer, startTime))
                return "CameraX initInternal"
            }
            18 -> {
                val processor = first as SurfaceProcessor
                val dynamicRange = second as DynamicRange?
                processor.executeSafely(CompleterTask(processor, dynamicRange, completer), go(6))
                return "Init GlRenderer"
            }
            22 -> {
                val processor = first as DualSurfaceProcessor
                val dynamicRange = second as DynamicRange?
                processor.executeSafely(CompleterTask(processor, dynamicRange, completer), go(6))
                return "Init GlRenderer"
            }
            24 -> {
                val provider = first as ProcessCameraProvider
                val cameraX = second as CameraX?

                // one initialization at a time per provider
                synchronized(provider.lock) {

                    // The chain starts from an already-completed null future. The provider
                    // function then runs asynchronously, and the CompleterCallback completes the
                    // completer with its outcome.
                    val chain = FutureChain.from(ImmediateFuture.NULL_FUTURE)
                    val cameraXFunction = CameraXFunction(cameraX, 2)
                    Futures.addCallback(
                        Futures.transformAsync(chain, ProviderFunction(cameraXFunction, 0), jb_2.a()),
                        CompleterCallback(completer, 15, cameraX),
                        jb_2.a()
                    )
                }
                return "ProcessCameraProvider-initializeCameraX"
            }
            else -> {
                // The label is returned as soon as the task is submitted, and the completer is
                // finished by the CompleterTask.
                val flashTask = first as ScreenFlashTask?
                val completerRef = second as AtomicReference<*>?
                jb_2.d().execute(
                    CompleterTask(
                        flashTask,
                        completerRef,
                        completer,
                        27
                    )
                )
                return "OnScreenFlashStart"
            }
        }
    }

    /**
     * An ApiException with status code 8502 reports SERVICE_STATUS_DISABLED. Code 6 starts the
     * status's resolution intent. Any non-ApiException reports SERVICE_STATUS_ERROR.
     */
    override fun onFailure(e: Exception) {
        val helper = first as LocationHelper
        val result = second as MethodResult

        if (e is ApiException) {
            val status = e.status

            when (status.a) {
                8502 -> {
                    result.error("SERVICE_STATUS_DISABLED", "Failed to get location. Location services disabled", null)
                }
                6 -> {
                    try {
                        val activity = helper.activity
                        val resolution = status.c
                        // The resolution intent is launched only when one is present.
                        if (resolution != null) {
                            // 4097 is the request code, with no fill-in intent and zero flag masks
                            // and values.
                            activity.startIntentSenderForResult(resolution.intentSender, 4097, null, 0, 0, 0)
                        }
                    } catch (sendError: IntentSender.SendIntentException) {
                        result.error("SERVICE_STATUS_ERROR", "Could not resolve location request", null)
                        // After the error is reported, the method returns at once, so nothing
                        // further runs for this failure.
                        return
                    }
                }
            }
        } else {
            // Any exception that is not an ApiException gets this generic error, whatever its
            // cause.
            result.error("SERVICE_STATUS_ERROR", "Unexpected error type received", null)
        }
    }
}
