/*
 * Packs a single deferred action into a Runnable: three untyped arguments plus an integer type
 * that run() switches on, casting each argument to whatever that branch expects. The secondary
 * constructors fix the type code and place their parameters into the slots the matching branch
 * reads, so slot order, not parameter names, decides what each branch receives. Most branches
 * forward straight to a method of the first argument. The longer ones finish an encoder stop,
 * register an observer with a state snapshot, schedule a transport event, and set up focus and
 * metering with timeout tasks. A wrong argument type fails only when run() executes, not at
 * construction, and any type code without its own branch falls through to the last one.
 */
package app.dispatch

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.params.MeteringRectangle
import android.os.Build
import android.util.Log
import android.util.Rational
import android.view.View
import android.view.ViewGroup
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.camera.core.impl.e3_2
import androidx.camera.core.impl.f1_2
import androidx.camera.core.impl.i0_2
import androidx.camera.core.impl.s1
import androidx.camera.core.impl.y1_2
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk
import androidx.fragment.app.g1_2
import androidx.lifecycle.c0_2
import androidx.lifecycle.e0_2

import com.google.android.gms.internal.mlkit_vision_face_bundled.n9_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.o9_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.p9_2

import app.dispatch2.DispatchRunnable

import audiocompat.AudioApi

import callback.ScheduleCallback

import camera.FocusRegions
import camera.ProcessorRequest
import camera.SurfaceResult

import camera2.FlashController
import camera2.FocusCallbackImpl
import camera2.FocusRequestHolder
import camera2.TimeoutTask

import config.ConfigHandler

import connection.ConnectionFactory
import connection.ConnectionOptions
import connection.ConnectionRegistry
import connection.ConnectionRequest

import controller.ControllerHolder

import detection.parcel.Checks

import effects.ProcessorHolder

import emoji.FontCallback

import encoder.AudioCodecHolder
import encoder.CodecCallbackTask
import encoder.CodecCallbackTaskHolder
import encoder.CodecEncoderHolder
import encoder.CodecErrorEvent
import encoder.CodecState
import encoder.EventRegistry
import encoder.SurfaceInput

import executor.AudioConfig

import flash.FlashUi

import futures.PendingResult

import handler.AudioHandler

import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.impl.B0
import io.appmetrica.analytics.impl.i1_2
import io.appmetrica.analytics.plugins.PluginErrorDetails
import io.flutter.plugins.camera.s0_2
import io.sentry.IScope
import io.sentry.ReplayRecording
import io.sentry.SpanContext
import io.sentry.android.replay.ReplayCache
import io.sentry.android.replay.ScreenshotRecorder
import io.sentry.android.replay.util.PersistableLinkedList
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode
import io.sentry.cache.PersistingScopeObserver

import java.io.InputStream
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import messaging.Messenger

import monitor.RequestListener
import monitor.RequestMonitor

import org.apache.tika.metadata.Metadata
import org.apache.tika.parser.external.ExternalParser

import processing.PersistingHolder
import processing.ProcessingConfig

import quirks.CodecQuirks

import request.RequestRecord

import scheduling.Backend

import shared.AudioCallback
import shared.LiveHolder
import shared.MessageChannel

import store.EventScheduler

import transport.TransportEvent
import transport.TransportRequest

import webview.ReplyCallback
import webview.WebViewCallbackTask
import webview.WebViewHost

// Runs one of several small tasks, chosen by taskType, on up to three arguments.
class DispatchTask(val arg0: Any?, val arg1: Any?, val arg2: Any?, val taskType: Int) : Runnable {

    /**
     * The error code is dropped; only the callback, the message and the cause are kept, in the
     * order that case 5 reads them.
     */
    constructor(encoderCallback: AudioCodecHolder?, errorCode: Int, message: String?, cause: Throwable?) :
        this(encoderCallback, message, cause, 5)

    /**
     * The executor is stored second and the observer third, which is the order case 7 reads them
     * back in.
     */
    constructor(registry: EventRegistry?, observer: y1_2?, executor: Executor?) :
        this(registry, executor, observer, 7)

    /**
     * Type 18 reads holder, request and result in the same order they are passed here.
     */
    constructor(holder: PersistingHolder?, request: ProcessorRequest?, result: PendingResult?) :
        this(holder, request, result, 18)

    /**
     * Same slot layout as the PersistingHolder constructor, but type 22 casts the first slot to
     * ProcessorHolder.
     */
    constructor(holder: ProcessorHolder?, request: ProcessorRequest?, result: PendingResult?) :
        this(holder, request, result, 22)

    /** Told by case 26 whether its event was scheduled: null, or the reason it was not. */
    private var scheduleCallback: ScheduleCallback? = null

    /**
     * The ScheduleCallback is kept apart for case 26. The request takes the third slot, where case
     * 26 expects it.
     */
    constructor(backend: Backend?, event: TransportEvent?, callback: ScheduleCallback?, request: TransportRequest?) :
        this(backend, event, request, 26) {
        // Set after the primary constructor has run, so every instance made any other way keeps
        // scheduleCallback null, and case 26 then only logs.
        scheduleCallback = callback
    }

    /**
     * Each branch casts arg0..arg2 with as, so a mismatched value throws here, and a null cast to
     * a non-nullable type throws as well.
     */
    override fun run() {
        // Type codes outside 0..28 are not rejected; they all reach the else branch, which treats
        // arg0 as a ControllerHolder.
        when (taskType) {
            0 -> {
                // Executor and callback are stored only while the state ordinal is 0; ordinals 1
                // and 2 throw, and any higher ordinal does nothing.
                val self = arg0 as AudioSessionHolder
                val executor = arg1 as Executor?
                val callback = arg2 as AudioCallback?

                when (self.state.ordinal) {
                    0 -> {
                        // Both fields are overwritten together, so passing a null executor or
                        // callback clears an earlier one.
                        self.executor = executor
                        self.callback = callback
                    }
                    1, 2 -> {
                        // Thrown out of run(), so it reaches whatever thread executes this task.
                        throw AssertionError("The audio recording callback must be registered before the audio source is started.")
                    }
                }
            }

            1 -> {
                val self = arg0 as AudioStreamHolder
                val handler = arg1 as AudioHandler?
                val config = arg2 as AudioConfig?

                val stream = self.stream

                // The check runs first, ahead of stop() and every field write, with the negated
                // started flag as its condition.
                Checks.checkState("AudioStream can not be started when setCallback.", !stream.started.get())

                stream.stop()

                stream.handler = handler
                stream.config = config

                // The callback wrapper is only removed, created and added on API 29 and higher; on
                // older releases only handler and config change.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Cleanup old callback registration
                    val oldCallback = stream.callbackImpl
                    // Any existing wrapper is removed from audioRecord first; the same object is
                    // then added again below with the new config.
                    if (oldCallback != null) {
                        AudioApi.removeCallback(stream.audioRecord, oldCallback)
                    }

                    // Initialize callback wrapper if needed
                    if (stream.callbackImpl == null) {
                        // Created only on the first call; later calls reuse this wrapper, which is
                        // what lets the removal above target it.
                        stream.callbackImpl = AudioCallbackImpl(stream)
                    }

                    // Register new callback
                    AudioApi.addCallback(stream.audioRecord, config, stream.callbackImpl)
                }
            }

            2 -> {
                val self = arg0 as LiveHolder
                // The old observer, if any, goes to j before the new one goes to f.
                val oldObserver = arg1 as s1?
                val newObserver = arg2 as s1?

                val liveData: c0_2<Any?> = self.liveData as e0_2<Any?>
                // A null oldObserver skips j; newObserver is passed to f even when it is null.
                if (oldObserver != null) {
                    liveData.j(oldObserver)
                }
                liveData.f(newObserver)
            }

            3 -> {
                val viewGroup = arg0 as ViewGroup
                // The effect slot is cast to a non-nullable type, so a null effect throws before
                // endViewTransition is called.
                val child = arg1 as View?
                val effect = arg2 as androidx.fragment.app.f_2

                // The view transition ends before the effect is handed on.
                viewGroup.endViewTransition(child)
                (effect.c.b as g1_2).c(effect)
            }

            4 -> {
                val self = arg0 as RequestMonitor
                // Only record is removed from the listener list; listener appears just in the log
                // message.
                val listener = arg1 as RequestListener?
                val record = arg2 as RequestRecord?

                Log.d("RequestMonitor", "RequestListener $listener done $self")
                (self.listeners as MutableList<Any?>).remove(record)
            }

            5 -> {
                val self = arg0 as AudioCodecHolder
                // Message and cause are wrapped in a single CodecErrorEvent; the error code never
                // reaches this branch.
                val message = arg1 as String?
                val cause = arg2 as Throwable?
                self.report(CodecErrorEvent(message, cause))
            }

            // Finishes stopping an encoder: stops or flushes the codec unless it is in ERROR,
            // reclaims buffers, then releases, resets or restarts according to the state read
            // after reclaiming.
            6 -> {
                val self = arg0 as CodecEncoderHolder
                // The list is only checked for emptiness here; the buffers themselves are handed
                // back by reclaimBuffers.
                val buffers = arg1 as ArrayList<*>
                val reclaimBuffers = arg2 as Runnable

                // In ERROR the codec is neither flushed nor stopped, but buffers are still
                // reclaimed and the state handling below still runs.
                if (self.state != CodecState.ERROR) {
                    if (!buffers.isEmpty()) {
                        n9_2.a(self.tag, "encoded data and input buffers are returned")
                    }
                    // Stop internal codec
                    if (self.encoder is SurfaceInput &&
                        !self.flagged &&
                        CodecQuirks.quirks.find(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk::class.java) == null
                    ) {
                        // Flush replaces stop only when the encoder is a SurfaceInput, flagged is
                        // false and the StopCodecAfterSurfaceRemovalCrashMediaServerQuirk is
                        // absent; stopped=true then makes the later step skip reset.
                        self.codec.flush()
                        self.stopped = true
                    } else {
                        // Every other non-error case calls stop and leaves stopped unchanged.
                        self.codec.stop()
                    }
                }

                // Reclaim the encoded data and input buffers.
                reclaimBuffers.run()

                // The state is read after reclaimBuffers has run, so a state change made while
                // reclaiming decides what follows.
                val codecState = self.state
                if (codecState == CodecState.PENDING_RELEASE) {
                    // PENDING_RELEASE returns right after release, skipping reset, CONFIGURED and
                    // any restart.
                    self.release()
                    return
                }

                // reset runs only while stopped is false, and the flush path above is what sets it
                // to true.
                if (!self.stopped) {
                    self.reset()
                }
                // CONFIGURED is set for every state except PENDING_RELEASE, ERROR included.
                self.setState(CodecState.CONFIGURED)
                // Example: with PENDING_START_PAUSED the encoder is reset if needed, set
                // CONFIGURED, started, then paused; with PENDING_START it is only started; any
                // other state stays CONFIGURED.
                if (codecState == CodecState.PENDING_START || codecState == CodecState.PENDING_START_PAUSED) {
                    self.start()

                    if (codecState == CodecState.PENDING_START_PAUSED) {
                        self.pause()
                    }
                }

            }

            7 -> {
                val self = arg0 as EventRegistry
                // Both !! in the put below throw on null before anything is stored, so a null
                // observer or executor leaves listeners unchanged.
                val executor = arg1 as Executor?
                val observer = arg2 as y1_2?

                self.listeners.put(observer!!, executor!!)

                // Once registered, the new executor receives a task that carries the registry's
                // current state.
                val state = self.state
                // execute is not guarded, so a rejection throws out of run() after the observer
                // has already been added to listeners.
                executor.execute(DispatchRunnable(observer, 27, state))
            }

            8 -> {
                val self = arg0 as CodecCallbackTaskHolder
                val executor = arg1 as Executor?
                val encoderCallback = arg2 as AudioCodecHolder?

                if (self.codec.state != CodecState.ERROR) {
                    // The ERROR check sits outside the try, so nothing is posted or logged for a
                    // failed codec.
                    try {
                        // A null callback throws NullPointerException out of run(), because only
                        // RejectedExecutionException is caught. A rejection is only logged.
                        Objects.requireNonNull(encoderCallback)
                        // executor!! also throws NullPointerException, which escapes run() just as
                        // a null callback does.
                        executor!!.execute(CodecCallbackTask(encoderCallback, 0))
                    } catch (e: RejectedExecutionException) {
                        n9_2.c(
                            self.codec.tag,
                            "Unable to post to the supplied executor.", e
                        )
                    }
                }
            }

            9 -> {
                val self = arg0 as AudioHandler
                val loadCallback = arg1 as p9_2?
                val executor = arg2 as ThreadPoolExecutor?

                try {
                    // Every failure goes to loadCallback and shuts the executor down, including a
                    // missing provider and an error from register. A null loadCallback or executor
                    // then throws from the catch block itself.
                    val fontConfig = o9_2.a(self.context as Context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")

                    // Reached only when o9_2.a returned non-null; holder.lock guards the holder's
                    // executor field.
                    val holder = fontConfig.holder

                    // The executor is written under holder.lock before the wrapper is registered.
                    synchronized(holder.lock) { holder.executor = executor }

                    // The wrapper is given the same loadCallback and executor that the failure
                    // path below uses.
                    val callbackWrapper = FontCallback(loadCallback, executor)
                    holder.register(callbackWrapper)

                } catch (t: Throwable) {
                    // The throwable is handed to loadCallback first, and the executor is shut down
                    // only afterwards.
                    loadCallback!!.a(t)
                    executor!!.shutdown()
                }
            }

            10 -> {
                val self = arg0 as B0
                // Details and message are forwarded unchecked, nulls included, to the static B0.a
                // together with the instance.
                val details = arg1 as PluginErrorDetails?
                val message = arg2 as String?
                B0.a(self, details, message)
            }

            11 -> {
                val self = arg0 as i1_2
                // Context and config are passed unchanged to b on the instance.
                val context = arg1 as Context?
                val config = arg2 as AppMetricaConfig?
                self.b(context, config)
            }

            12 -> {
                val self = arg0 as s0_2
                val code = arg1 as String?
                val description = arg2 as String?
                val exception = io.flutter.plugins.camera.e0_2(code, description, null)
                // The fully qualified name above is needed because e0_2 is already imported from
                // androidx.lifecycle; code and description go in with null as the third argument.
                self.a(exception)
            }

            // Cases 13 and 14 both call static ScreenshotRecorder members with the recorder first;
            // 13 passes root then nodes, while 14 passes node then root.
            13 -> {
                val self = arg0 as ScreenshotRecorder
                val root = arg1 as View?
                val nodes = arg2 as ArrayList<*>?
                ScreenshotRecorder.a(self, root, nodes)
            }

            14 -> {
                val self = arg0 as ScreenshotRecorder
                val node = arg1 as ViewHierarchyNode?
                val root = arg2 as View?
                ScreenshotRecorder.b(self, node, root)
            }

            15 -> {
                val self = arg0 as PersistableLinkedList<*>
                // The static c receives list, recording and cache in slot order.
                val recording = arg1 as ReplayRecording?
                val cache = arg2 as ReplayCache?
                PersistableLinkedList.c(self, recording, cache)
            }

            16 -> {
                val self = arg0 as PersistingScopeObserver
                // The static b receives observer, span context and scope in slot order.
                val spanContext = arg1 as SpanContext?
                val scope = arg2 as IScope?
                PersistingScopeObserver.b(self, spanContext, scope)
            }

            17 -> {
                val self = arg0 as ConnectionRequest
                val identifier = arg1 as String?
                val options = arg2 as ConnectionOptions

                // The registry is reached through the request's session, and its state object is
                // captured before identifier is written.
                val registry = self.session.registry as ConnectionRegistry
                val configState = registry.state
                // identifier is stored even when the options carry no configuration.
                registry.identifier = identifier
                val connectionConfiguration = options.configuration()
                // Only a non-null configuration is cached, under options.factoryId(), and marks
                // the state dirty; for example, factoryId 2 replaces configurations[2]. refresh
                // runs either way.
                if (connectionConfiguration != null) {
                    val connectionFactory: ConnectionFactory = configState.factory
                    val connectionFactoryId: Int = options.factoryId()
                    connectionFactory.cache.configurations.put(connectionFactoryId, connectionConfiguration)
                    configState.dirty = true
                }
                configState.refresh()
            }

            18 -> {
                val self = arg0 as PersistingHolder
                // result is completed with null once process returns, or with the RuntimeException
                // it threw; other throwables are not caught and leave it incomplete.
                val request = arg1 as ProcessorRequest?
                val result = arg2 as PendingResult?
                try {
                    self.target.process(request)
                    // A null result throws only after process has already run.
                    result!!.set(null)
                } catch (e: RuntimeException) {
                    result!!.setException(e)
                }
            }

            19 -> {
                val self = arg0 as PersistingHolder
                val called = arg1 as Runnable
                val ignored = arg2 as Runnable
                // Exactly one runnable runs, chosen by enabled at the moment run() executes, not
                // when this task was built.
                if (self.enabled) {
                    called.run()
                } else {
                    ignored.run()
                }
            }

            20 -> {
                val self = arg0 as ConfigHandler
                // Config and the map entry are forwarded to apply without checks.
                val config = arg1 as ProcessingConfig?
                val entry = arg2 as Map.Entry<*, *>?
                self.apply(config, entry)
            }

            21 -> {
                val self = arg0 as ExternalParser
                // The static c receives parser, stream and metadata in slot order.
                val tikaStream = arg1 as InputStream?
                val metadata = arg2 as Metadata?
                ExternalParser.c(self, tikaStream, metadata)
            }

            22 -> {
                val self = arg0 as ProcessorHolder
                // Same completion rules as case 18, applied to a ProcessorHolder's target.
                val request = arg1 as ProcessorRequest?
                val result = arg2 as PendingResult?
                try {
                    self.target.process(request)
                    result!!.set(null)
                } catch (e: RuntimeException) {
                    result!!.setException(e)
                }
            }

            23 -> {
                val self = arg0 as ProcessorHolder
                val called = arg1 as Runnable
                val ignored = arg2 as Runnable
                // Same choice as case 19, read from ProcessorHolder.enabled.
                if (self.enabled) {
                    called.run()
                } else {
                    ignored.run()
                }
            }

            // Sends host, view and certificate request over a channel named for
            // onReceivedClientCertRequest, with the reply going to WebViewCallbackTask type 6
            // around a ReplyCallback built with 3.
            24 -> {
                val self = arg0 as WebViewHost
                val view = arg1 as WebView
                val request = arg2 as ClientCertRequest

                val api = self.api
                // The host itself is the first list element, ahead of the view and the request.
                val argsList = arrayOf<Any?>(self, view, request)
                val callback = ReplyCallback(3)
                val registrar = api.registrar
                // Messenger and codec come from the api's registrar, and a new MessageChannel is
                // built on every call.
                val messenger = registrar.b as Messenger
                val codec = registrar.n()
                MessageChannel(
                    messenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest", codec,
                    null
                ).send(argsList.asList(), WebViewCallbackTask(callback, 6))
            }

            // Same flow as case 24 but on the requestLoading channel with a WebResourceRequest,
            // and the reply task uses type 7.
            25 -> {
                val self = arg0 as WebViewHost
                val view = arg1 as WebView
                val request = arg2 as WebResourceRequest

                val api = self.api
                val argsList = arrayOf<Any?>(self, view, request)
                val callback = ReplyCallback(3)
                val registrar = api.registrar
                val messenger = registrar.b as Messenger
                val codec = registrar.n()
                MessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading", codec, null)
                    .send(argsList.asList(), WebViewCallbackTask(callback, 7))
            }

            26 -> {
                val self = arg0 as Backend
                val event = arg1 as TransportEvent
                // backendName is read before the try, so a failure here escapes run() instead of
                // reaching the callback.
                val transportName = event.backendName
                val request = arg2 as TransportRequest?
                val logger = Backend.logger
                try {
                    // The lookup is inside the try, so an exception from find is logged and
                    // reported like one from prepare.
                    val backend = self.registry.find(transportName)
                    if (backend == null) {
                        val description = "Transport backend '$transportName' is not registered"
                        logger.warning(description)
                        // The exception is reported to the schedule callback, not thrown.
                        scheduleCallback?.onSchedule(IllegalArgumentException(description))
                    } else {
                        // prepare receives the request exactly as passed to the constructor, null
                        // included.
                        val payload = backend.prepare(request)

                        (self.executor as EventScheduler).schedule(f1_2(self, event, payload, 5))
                        // Success is signalled only after schedule returns; if schedule throws,
                        // the catch reports that exception instead.
                        scheduleCallback?.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // Any failure from prepare or schedule is logged and reported, and the event is
                    // dropped.
                    logger.warning("Error scheduling event " + e.message)
                    // With no callback set, failures are only logged.
                    scheduleCallback?.onSchedule(e)
                }
            }

            27 -> {
                val self = arg0 as FlashController
                val flashUiRef = arg1 as AtomicReference<*>
                val completer = arg2 as PendingResult?

                n9_2.a("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi")

                val screenFlash = self.screenFlash
                // Example: at currentTimeMillis 10000 the deadline passed is 13000, since three
                // seconds converts to 3000 ms; the FlashUi is read from the reference at this
                // moment.
                screenFlash.scheduleAutoComplete(System
                    .currentTimeMillis() + TimeUnit.SECONDS.toMillis(3), flashUiRef.get() as FlashUi?)

                // The completer is set right after scheduling, not when the flash finishes; a null
                // completer throws after the schedule call has happened.
                completer!!.set(null)
            }

            28 -> {
                val self = arg0 as FocusRequestHolder
                val completer = arg1 as PendingResult?
                val points = arg2 as FocusRegions

                // An inactive camera fails only the new completer and leaves the previous request,
                // listener and tasks untouched.
                if (!self.active) {
                    completer!!.setException(i0_2("Camera is not active.", 0))
                    return
                }

                // cropRect is read once here and a second time only when ratio is null, to build
                // the aspect ratio.
                val sensorRect = self.cameraControl.cropping.source.cropRect()
                val aspectRatio =
                    if (self.ratio != null) self.ratio!! else {
                        val sensorRectRetry = self.cameraControl.cropping.source.cropRect()

                        // Example: a 4000x3000 crop gives Rational(4000, 3000); a preset ratio is
                        // used unchanged.
                        Rational(sensorRectRetry.width(), sensorRectRetry.height())
                    }

                // Flags: 1 = AF, 2 = AE, 4 = AWB.
                val afRects = self.toMeteringRectangles(
                    points.af,
                    self.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) ?: 0,
                    aspectRatio, sensorRect, 1)
                // A missing CONTROL_MAX_REGIONS key becomes 0 and is passed as the region limit.
                val aeRects = self.toMeteringRectangles(
                    points.ae,
                    self.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) ?: 0,
                    aspectRatio, sensorRect, 2)
                val awbRects = self.toMeteringRectangles(
                    points.awb,
                    self.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB) ?: 0,
                    aspectRatio, sensorRect, 4)

                // Abort and provide error if all regions are unsupported.
                if (afRects.isEmpty()
                    && aeRects.isEmpty()
                    && awbRects.isEmpty()
                ) {
                    // Fails only the new completer; the previous pending request survives because
                    // this check comes before it is cancelled.
                    completer!!.setException(IllegalArgumentException(
                        "None of the specified AF/AE/AWB MeteringPoints is supported on this camera."))
                    return
                }

                // From here on the previous request is torn down: its listener is removed, its
                // completer is failed and its auto-cancel task is cancelled.
                self.cameraControl.removeListener(self.listener)

                // Fail the previous request, if any.
                self.pendingCompleter?.setException(
                    i0_2(
                        "Cancelled by another startFocusAndMetering()", 0))
                self.pendingCompleter = null
                self.cameraControl.removeListener(null)

                if (self.autoCancelTask != null) {
                    self.autoCancelTask!!.cancel(true)
                    self.autoCancelTask = null
                }

                // Transfer the completer
                self.pendingCompleter = completer

                val afRectsArray = afRects.toTypedArray<MeteringRectangle>()
                val aeRectsArray = aeRects.toTypedArray<MeteringRectangle>()
                val awbRectsArray = awbRects.toTypedArray<MeteringRectangle>()

                val scheduler = self.scheduler
                val cameraControl = self.cameraControl
                cameraControl.removeListener(self.listener)

                if (self.autoCancelTask != null) {
                    self.autoCancelTask!!.cancel(true)
                    self.autoCancelTask = null
                }

                // A pending timeout from the previous request is cancelled before new tasks are
                // scheduled.
                if (self.timeoutTask != null) {
                    self.timeoutTask!!.cancel(true)
                    self.timeoutTask = null
                }

                // The three arrays replace the holder's previous regions before requestUpdate is
                // called.
                self.afRects = afRectsArray
                self.aeRects = aeRectsArray
                self.awbRects = awbRectsArray

                val afTriggerStartTime: Long

                // With AF regions, afRequested is set and the AF trigger follows the update;
                // without them AF is marked skipped and no trigger is set, but requestUpdate still
                // runs.
                if (afRectsArray.size > 0) {
                    self.afRequested = true
                    self.afSkipped = false
                    // The return value of requestUpdate is kept as the trigger start time and
                    // handed to FocusCallbackImpl.
                    afTriggerStartTime = cameraControl.requestUpdate()
                    self.setAfTrigger(true)
                } else {
                    self.afRequested = false
                    self.afSkipped = true
                    afTriggerStartTime = cameraControl.requestUpdate()
                }

                // retryCount starts from 0 for every new request.
                self.retryCount = 0

                // isAutoCancel is true only when resolveAfMode maps CONTROL_AF_MODE_AUTO back to
                // itself.
                val isAutoCancel = cameraControl.resolveAfMode(CameraMetadata.CONTROL_AF_MODE_AUTO) == CameraMetadata.CONTROL_AF_MODE_AUTO
                val callbackImpl = FocusCallbackImpl(
                    self, isAutoCancel, afTriggerStartTime)
                // The new listener is stored before it is added, so the next request can remove it
                // through self.listener.
                self.listener = callbackImpl

                cameraControl.addListener(callbackImpl)

                // Timeout task after 5 seconds, then the optional auto-cancel task.
                val timeoutTaskId = self.taskId + 1
                // taskId is incremented, and both new tasks carry the new value, so tasks from an
                // earlier request hold a smaller id.
                self.taskId = timeoutTaskId
                // Example: with taskId 4, both tasks get id 5; this one is kind 0 and fires after
                // 5000 ms.
                self.timeoutTask = scheduler.schedule(
                    TimeoutTask(self, timeoutTaskId, 0),
                    5000L, TimeUnit.MILLISECONDS
                )

                val autoCancelDuration: Long = points.autoCancelDuration
                // A duration of 0 or less schedules no auto-cancel task, and the field stays null
                // from the cancellation above.
                if (autoCancelDuration > 0) {
                    self.autoCancelTask =
                        scheduler.schedule(
                            TimeoutTask(self, timeoutTaskId, 1),
                            autoCancelDuration, TimeUnit.MILLISECONDS
                        )
                }
            }

            else -> {
                val self = arg0 as ControllerHolder
                val result = arg1 as SurfaceResult?
                val request = arg2 as e3_2?

                // If there's already an unfinished session, cancel it before storing the new one.
                if (self.session != null && !self.session!!.isDone()) {
                    // Only an unfinished previous session is cancelled; a finished one is simply
                    // replaced.
                    self.session!!.cancel()
                }

                // Store the new session and request.
                self.session = result
                self.config = request

                // configure receives the same result and request just stored, with true as the
                // third argument.
                self.configure(result, request, true)
            }
        }
    }
}
