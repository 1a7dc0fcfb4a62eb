/*
 * Holds two untyped slots, data and state, whose meaning depends on the integer variant fixed by
 * the chosen constructor. Each interface callback casts those slots to the types its variant
 * expects, so a callback is only valid on an instance built for that variant. Some constructors
 * also wire the instance into other objects at creation: an event stream, a platform method
 * channel, an EditText or a daily scheduler. Variants 3, 9 and 15 come only through the generic
 * three-argument constructor, and onSuccess and onFailure branch on them. The companion holds
 * standalone helpers for system-chrome JSON, face contour and landmark conversion, quality lists
 * and an app-set-ID timestamp.
 */
package app.core2

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.Surface
import android.view.animation.Animation
import android.widget.EditText

import androidx.camera.core.impl.d1_2
import androidx.camera.core.impl.x2_2

import com.google.android.gms.internal.mlkit_vision_face_bundled.jb_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.n9_2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId

import app.parcel.Assertions

import cameraimpl.CameraImpl
import cameraimpl.CaptureSession
import cameraimpl.InternalState
import cameraimpl.SurfaceClosedTask

import channel.BinaryMessenger
import channel.DefaultCodec
import channel.EventSink
import channel.MethodCall
import channel.MethodCallHandler
import channel.MethodChannel
import channel.MethodResult
import channel.StreamHandler

import chunk.SampleQueue

import completer.ResultCompleter

import components.ComponentRegistry

import consumers.ResultConsumer

import detection.parcel.Checks

import detectors.BaseDetector

import dispatch.HandlerTask

import emoji.EmojiEditableFactory
import emoji.EmojiTextWatcher

import engine.DartMessenger

import event.EventStream

import extractor.DiscardingTrackOutput
import extractor.TrackOutput

import face.Face
import face.FaceContour
import face.FaceDetector
import face.FaceDetectorOptions
import face.FaceLandmark

import facedetect.FaceDetectionEngine
import facedetect.FaceDetectorFactory
import facedetect.FaceDetectorImpl

import futures.FutureCallback

import gtasks.CompleteListener
import gtasks.SuccessListener
import gtasks.TaskExecutors
import gtasks.TaskSource

import iid.InstanceIdResult
import iid.StoredToken

import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import listeners.DetectionListener

import location.LocationListenerHolder

import locationclient.LocationClient

import logging.Logger

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import platform.Brightness
import platform.PlatformMethodHandler
import platform.SystemUiOverlay

import playback.PlaybackUpdate

import quality.FallbackStrategy
import quality.Quality

import remote.RemoteCall

import results.MethodResultWrapper

import runner.MainThreadTask

import style.SystemChromeStyle

import surface.RequestCancelledException
import surface.StateError
import surface.SurfaceOutput
import surface.SurfaceResult

import taskqueue.TaskRegistry

import timer.DailyTask

import video.RendererListener

import vision.InputImage

class MultiHandler : MethodCallHandler, FutureCallback, RemoteCall, SuccessListener, CompleteListener, StreamHandler {
    /**
     * Chooses the role of this instance. It never changes after construction, and onFailure,
     * onSuccess and toString branch on it.
     */
    @JvmField
    val variant: Int

    /**
     * Primary slot. Examples: the log tag for variant 7, the Context for variant 19, and the
     * EventSink once onListen runs for variant 2.
     */
    @JvmField
    var data: Any? = null

    /**
     * Secondary slot, read together with data by the same variant. Examples: the prefix for
     * variant 7, the detector cache for variant 19, the CameraImpl for variant 16.
     */
    @JvmField
    var state: Any? = null

    /**
     * Leaves both slots null, so only callbacks that read neither slot work on such an instance.
     */
    constructor(variant: Int) {
        this.variant = variant
    }

    /**
     * Generic form. Callers supply whatever the variant's callbacks cast, for example a
     * ResultConsumer and Surface for variant 3, or a ResultCompleter and SurfaceOutput for variant
     * 15.
     */
    constructor(data: Any?, variant: Int, state: Any?) {
        this.variant = variant
        this.data = data
        this.state = state
    }

    constructor(context: Context?, variant: Int) {
        this.variant = variant
        // Variant 19 gets an empty map that onMethodCall uses as its face-detector cache. Every
        // other variant gets a single-thread executor in state and starts the repeating task.
        when (variant) {
            19 -> {
                this.state = HashMap<Any?, Any?>()
                this.data = context
            }
            else -> {
                // The first run has zero initial delay, and the period is 86400 s (24 × 3600).
                // DailyTask receives this instance and code 25.
                val scheduler = Executors.newSingleThreadScheduledExecutor()
                this.state = Executors.newSingleThreadExecutor()
                this.data = context
                // runs once a day
                scheduler.scheduleAtFixedRate(
                    DailyTask(this, 25), 0L, 86400L, TimeUnit.SECONDS
                )
            }
        }
    }

    constructor(tag: String, prefix: String?) {
        this.variant = 7
        // The checkArgument call rejects any tag longer than 23 characters, such as a 24-character
        // one, before it is ever passed to Log.isLoggable in logError and logInfo.
        Assertions.checkArgument(tag.length <= 23, "tag \"%s\" is longer than the %d character maximum", tag, 23)
        this.data = tag
        // An empty prefix is stored as null, so withPrefix then returns messages unchanged instead
        // of concatenating an empty string.
        this.state = if (prefix == null || prefix.length <= 0) null else prefix
    }

    constructor(messenger: BinaryMessenger) {
        this.variant = 2
        // Registering this instance as the stream handler means data holds the sink only between
        // onListen and onCancel.
        val eventChannel = EventStream(messenger, "dev.steenbakker.mobile_scanner/scanner/event")
        this.state = eventChannel
        eventChannel.setStreamHandler(this)
    }

    constructor(handler: Handler?, listener: RendererListener?) {
        this.variant = 13
        var target = handler
        // A handler is kept only when a listener is given. A listener without a handler fails
        // requireNonNull. A null listener leaves data null, so postUpdate posts nothing.
        if (listener != null) {
            Objects.requireNonNull(handler)
        } else {
            target = null
        }
        this.data = target
        this.state = listener
    }

    constructor(list: List<*>, fallback: FallbackStrategy?) {
        this.variant = 17
        // An empty list passes only when the fallback is not NONE. For example, (empty, NONE) is
        // rejected, while (empty, some other strategy) is accepted.
        Checks.checkArgument("No preferred quality and fallback strategy.", !list.isEmpty() || fallback !== FallbackStrategy.NONE)
        // The list is copied before it is wrapped, so later changes to the caller's list do not
        // show through data.
        this.data = Collections.unmodifiableList(ArrayList(list))
        this.state = fallback
    }

    constructor(animation: Animation?) {
        this.variant = 1
        this.data = animation
        // Variant 1 holds exactly one of the two forms: an Animation in data here, or an
        // AnimatorSet in state in the next constructor.
        this.state = null
    }

    constructor(animator: Animator) {
        this.variant = 1
        this.data = null
        val animatorSet = AnimatorSet()
        this.state = animatorSet
        // The single animator is placed in a new set, so callers work with the set rather than the
        // raw Animator.
        animatorSet.play(animator)
    }

    constructor(messenger: DartMessenger) {
        this.variant = 10
        // The handler is built with this instance and code 1 before the channel exists. It is
        // attached only after the channel is stored in data.
        val handler = PlatformMethodHandler(this, 1)
        val platformChannel = MethodChannel(messenger, "flutter/platform", DefaultCodec.instance, null)
        this.data = platformChannel
        platformChannel.setMethodCallHandler(handler)
    }

    constructor(editText: EditText) {
        this.variant = 6
        this.data = editText
        val watcher = EmojiTextWatcher(editText)
        this.state = watcher
        // The watcher is attached before the editable factory is set on the field.
        editText.addTextChangedListener(watcher)
        // Double-checked creation. The outer test skips the lock once a factory exists, and the
        // inner test stops two racing threads from both creating one.
        if (EmojiEditableFactory.instance == null) {
            val lock = EmojiEditableFactory.lock
            synchronized(lock) {
                if (EmojiEditableFactory.instance == null) {
                    val factory = EmojiEditableFactory()
                    try {
                        // The class is looked up without initializing it (false), using the
                        // factory's own class loader.
                        EmojiEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            EmojiEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // the watcher class stays unset when it cannot be loaded
                    }
                    // The factory is stored whether or not the lookup succeeded, so later
                    // constructors reuse it and never retry the lookup.
                    EmojiEditableFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(EmojiEditableFactory.instance)
    }

    /**
     * Variant 16 pairs a camera with the capture session that existed when this callback was made.
     * onFailure compares against that session later.
     */
    constructor(camera: CameraImpl?, session: CaptureSession?) {
        this.variant = 16
        this.state = camera
        this.data = session
    }

    override fun onListen(arguments: Any?, events: EventSink?) {
        // The sink is kept until onCancel clears it. Each new listen replaces the previous sink.
        data = events
    }

    /**
     * Reads data as the listener holder and state as the request. The instance therefore must have
     * been built with those two objects.
     */
    override fun accept(client: Any?, source: Any?) {
        val taskSource = source as TaskSource?
        (client as LocationClient).requestLocationUpdates(
            data as LocationListenerHolder?, state as LocationRequest?, taskSource
        )
    }

    /**
     * Drops both references. Any later callback that casts a slot to a non-null type will fail.
     */
    fun clear() {
        data = null
        state = null
    }

    /**
     * Loggability is checked against this instance's own tag in data, but the entry is written
     * under the caller's tag.
     */
    fun logError(tag: String?, msg: String, e: Exception?) {
        if (Log.isLoggable(data as String?, Log.ERROR)) {
            Log.e(tag, withPrefix(msg), e)
        }
    }

    /**
     * Gated the same way as logError, so the variant-7 tag controls whether INFO output appears.
     */
    fun logInfo(msg: String) {
        if (Log.isLoggable(data as String?, Log.INFO)) {
            Log.i("AutoZoom", withPrefix(msg))
        }
    }

    fun postOnMain(values: Map<*, *>?) {
        // A fresh main-looper Handler is made on each call. MainThreadTask gets this instance,
        // code 9 and the values.
        Handler(Looper.getMainLooper()).post(MainThreadTask(this, 9, values))
    }

    /**
     * data and state are read as parallel arrays, with type i owned by queue i. For example, types
     * [1, 2] and a request for type 2 return the queue at index 1. The first match wins when a
     * type repeats.
     */
    fun track(type: Int): TrackOutput {
        var index = 0
        while (true) {
            val types = data as IntArray
            if (index >= types.size) {
                break
            }
            if (type == types[index]) {
                return (state as Array<SampleQueue>)[index]
            }
            index++
        }
        // An unmatched type still gets a writable output that discards samples, so the caller can
        // proceed without a null check.
        Logger.warn("BaseMediaChunkOutput", "Unmatched track of type: $type")
        return DiscardingTrackOutput()
    }

    fun postUpdate(update: PlaybackUpdate?) {
        // Null for a variant-13 instance built without a listener, in which case updates are
        // dropped.
        val handler = data as Handler?
        if (handler != null) {
            // HandlerTask receives this instance, code 26 and the update, and runs on the
            // handler's thread.
            handler.post(HandlerTask(this, 26, update))
        }
    }

    /**
     * Example: prefix "Cam: " and message "open" give "Cam: open". A null prefix returns the
     * message as is.
     */
    fun withPrefix(message: String): String {
        val prefix = state as String?
        return if (prefix == null) message else prefix + message
    }

    override fun onCancel() {
        data = null
    }

    override fun onComplete(task: Task<*>) {
        // Removes the finished task's source from the registry's pending set under the registry's
        // own lock. A source that is absent is simply not found.
        val registry = data as TaskRegistry
        val source = state as TaskSource?
        synchronized(registry.lock) {
            registry.pending.remove(source)
        }
    }

    override fun onFailure(error: Throwable) {
        when (variant) {
            3 -> {
                // Variant 3 accepts only cancellation as a failure reason. Any other error fails
                // the state check, with the error in the message.
                val cancelled = error is RequestCancelledException
                Checks.checkState(
                    "Camera surface session should only fail with request cancellation. Instead failed due to:\n$error",
                    cancelled
                )
                (data as ResultConsumer).accept(SurfaceResult(1, state as Surface?))
            }
            // Variant 15 passes the failure straight to the completer. onSuccess sets its value
            // instead.
            15 -> {
                (data as ResultCompleter).setException(error)
            }
            else -> {
                // A d1_2 failure is handled only by finding the attached session config whose b()
                // contains the closed surface error.a. If that config has a callback f, SurfaceClosedTask
                // is posted on the jb_2.d() executor. The method returns in every case, so none of
                // the state handling below runs.
                if (error is d1_2) {
                    val camera = state as CameraImpl
                    val closedSurface = error.a
                    var sessionConfig: x2_2? = null
                    for (config in camera.useCaseAttachState.attachedSessionConfigs()) {
                        if (config.b().contains(closedSurface)) {
                            sessionConfig = config
                            break
                        }
                    }
                    if (sessionConfig != null) {
                        val executor = jb_2.d()
                        val callback = sessionConfig.f
                        if (callback != null) {
                            camera.debugLog("Posting surface closed", Throwable())
                            executor.execute(SurfaceClosedTask(callback, 2, sessionConfig))
                            return
                        }
                    }
                    return
                }
                // Cancellation is only logged. Any other error may change state, is logged, and
                // may reset the session.
                if (error is CancellationException) {
                    (state as CameraImpl).debugLog("Unable to configure camera cancelled", null)
                } else {
                    val currentState = (state as CameraImpl).internalState
                    val opened = InternalState.OPENED
                    // The error state is applied only from OPENED. In any other state the error is
                    // just logged.
                    if (currentState == opened) {
                        (state as CameraImpl).setStateWithError(opened, StateError(4, error), true)
                    }
                    n9_2.c(
                        "Camera2CameraImpl",
                        "Unable to configure camera ${state as CameraImpl}",
                        error
                    )
                    val activeCamera = state as CameraImpl
                    // The session is reset only if it is still the one this callback was created
                    // with. A failure from an older session therefore cannot discard a newer one.
                    if (activeCamera.captureSession === data as CaptureSession?) {
                        activeCamera.resetCaptureSession()
                    }
                }
            }
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        // Variant 19 only: state is the cache from detector id to detector, and data is the
        // Context used to open image files.
        val faceDetectors = state as HashMap<Any?, Any?>
        when (call.method) {
            "vision#startFaceDetector" -> {
                val imageMap = call.argument("imageData") as Map<*, *>
                val context = data as Context?
                var input: InputImage
                // The image map's "type" picks the source. Any value other than "file" or "bytes",
                // including null, returns an error without touching the detector cache.
                when (imageMap["type"] as String?) {
                    "file" -> {
                        try {
                            // Errors while reading the file are caught as IOException and reported
                            // as InputImageConverterError.
                            val uri = Uri.fromFile(File(imageMap["path"] as String))
                            input = InputImage.fromFilePath(context, uri)
                        } catch (e: IOException) {
                            Log.e("ImageError", "Getting Image failed")
                            Log.e("ImageError", e.toString())
                            (result as MethodResultWrapper).error("InputImageConverterError", e.toString(), null)
                            return
                        }
                    }

                    "bytes" -> {
                        try {
                            val metadata = imageMap["metadata"] as Map<*, *>
                            val byteArray = Objects.requireNonNull(imageMap["bytes"]) as ByteArray
                            val width = Objects.requireNonNull(metadata["width"]).toString().toDouble().toInt()
                            val height = Objects.requireNonNull(metadata["height"]).toString().toDouble().toInt()
                            val rotation = Objects.requireNonNull(metadata["rotation"]).toString().toInt()
                            val imageFormat = Objects.requireNonNull(metadata["image_format"]).toString().toInt()
                            // The time is taken before the buffer is wrapped and is passed only to
                            // recordStats.
                            val timestamp = SystemClock.elapsedRealtime()
                            val dataBuffer = ByteBuffer.wrap(byteArray)
                            input = InputImage(dataBuffer, width, height, rotation, imageFormat)
                            // Records stats using the decoded format, width, height, rotation and
                            // byte count. The constant 2 is passed as is.
                            InputImage.recordStats(imageFormat, 2, timestamp, height, width, byteArray.size, rotation)
                        } catch (e: Exception) {
                            Log.e("ImageError", "Getting Image failed")
                            Log.e("ImageError", e.toString())
                            (result as MethodResultWrapper).error("InputImageConverterError", e.toString(), null)
                            return
                        }
                    }

                    else -> {
                        (result as MethodResultWrapper).error("InputImageConverterError", "Invalid Input Image", null)
                        return
                    }
                }

                // The id is the cache key. A null id is a usable HashMap key, so null-id calls
                // share one detector.
                val cacheKey = call.argument("id") as String?
                var faceDetector = faceDetectors[cacheKey] as FaceDetector?
                if (faceDetector == null) {
                    // Options are read only when no detector is cached for this id. A cached
                    // detector keeps the options it was created with, even if new ones are sent.
                    val options = call.argument("options") as Map<*, *>?
                    if (options == null) {
                        (result as MethodResultWrapper).error("FaceDetectorError", "Invalid options", null)
                        return
                    }
                    // Each flag maps true to 2 and false to 1. A missing flag fails the Boolean
                    // cast here and is not turned into a result error.
                    val hasClassification = if (options["enableClassification"] as Boolean) 2 else 1
                    val hasLandmarks = if (options["enableLandmarks"] as Boolean) 2 else 1
                    val hasContours = if (options["enableContours"] as Boolean) 2 else 1
                    // "accurate" maps to 2 and "fast" to 1. Any other string throws rather than
                    // replying through result.
                    val performanceMode = when (options["mode"] as String) {
                        "accurate" -> 2
                        "fast" -> 1
                        else -> throw IllegalArgumentException("Not a mode:" + options["mode"])
                    }
                    val minFaceSize = (options["minFaceSize"] as Double).toFloat()
                    val trackingEnabled = options["enableTracking"] as Boolean
                    // Argument order is landmarks, contours, classification, then mode, tracking
                    // and minimum face size.
                    val faceDetectorOptions = FaceDetectorOptions(
                        hasLandmarks, hasContours, hasClassification, performanceMode, trackingEnabled, minFaceSize
                    )
                    // The engine is fetched from the factory's pool using the options. The
                    // detector uses the factory's executor.
                    val factory = ComponentRegistry.getInstance().get(FaceDetectorFactory::class.java) as FaceDetectorFactory
                    faceDetector = FaceDetectorImpl(
                        factory.enginePool.get(faceDetectorOptions) as FaceDetectionEngine,
                        factory.executor,
                        faceDetectorOptions
                    )
                    // The detector is cached before processing starts, so a failed detection still
                    // leaves it for reuse or close.
                    faceDetectors[cacheKey] = faceDetector
                }
                // Both listeners reply through the same wrapper. Only the first is given the
                // main-thread executor and this handler.
                val task = (faceDetector as FaceDetectorImpl).process(input)
                val wrapper = result as MethodResultWrapper
                val errorHandler = DetectionListener(this, wrapper)
                task.b(TaskExecutors.main, errorHandler)
                task.j(DetectionListener(wrapper))
            }

            "vision#closeFaceDetector" -> {
                // Closes and uncaches the detector if one exists. It replies success either way,
                // so closing an unknown or already closed id does not error.
                val cacheKey = call.argument("id") as String?
                val faceDetector = faceDetectors[cacheKey] as FaceDetector?
                if (faceDetector != null) {
                    (faceDetector as BaseDetector).close()
                    faceDetectors.remove(cacheKey)
                }
                (result as MethodResultWrapper).success(null)
            }

            else -> (result as MethodResultWrapper).notImplemented()
        }
    }

    override fun onSuccess(value: Any?) {
        when (variant) {
            // Variant 3 reports code 0 with the surface, while the failure path reports code 1.
            3 -> {
                (data as ResultConsumer).accept(SurfaceResult(0, state as Surface?))
            }
            9 -> {
                val firebaseInstanceId = data as FirebaseInstanceId
                val previousToken = state as StoredToken?
                val newToken = (value as InstanceIdResult).token

                // Listeners are told only when no token was stored or the new token differs. For
                // example, a stored "abc" and a new "abc" notify no one.
                if (previousToken == null || !newToken.equals(previousToken.token)) {
                    for (listener in firebaseInstanceId.h) {
                        val messaging = listener.messaging
                        messaging.h(newToken)
                    }
                }
            }
            15 -> {
                (data as ResultCompleter).set(state as SurfaceOutput?)
            }
            else -> {
                // The else branch covers variant 16 and any other variant not listed. The camera
                // moves from OPENED to CONFIGURED only when its capture config mode is 2;
                // otherwise nothing changes.
                val camera = state as CameraImpl
                if (camera.captureConfig.mode == 2 && camera.internalState == InternalState.OPENED) {
                    camera.setState(InternalState.CONFIGURED)
                }
            }
        }
    }

    override fun toString(): String {
        return when (variant) {
            // Only variant 17 describes its contents. All other variants fall back to the default
            // object string.
            17 -> "QualitySelector{preferredQualities=${data as List<*>?}, fallbackStrategy=${state as FallbackStrategy?}}"
            else -> {
                super.toString()
            }
        }
    }

    companion object {
        @JvmField
        var instance: MultiHandler? = null

        @JvmStatic
        @Throws(NoSuchFieldException::class, JSONException::class)
        fun parseOverlays(handler: MultiHandler?, array: JSONArray): ArrayList<SystemUiOverlay> {
            val list = ArrayList<SystemUiOverlay>()
            for (i in 0 until array.length()) {
                val ordinal = SystemUiOverlay.fromValue(array.getString(i)).ordinal
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        list.add(SystemUiOverlay.BOTTOM_OVERLAYS)
                    }
                } else {
                    list.add(SystemUiOverlay.TOP_OVERLAYS)
                }
            }
            return list
        }

        @JvmStatic
        @Throws(NoSuchFieldException::class, JSONException::class)
        fun parseSystemChromeStyle(handler: MultiHandler?, json: JSONObject): SystemChromeStyle {
            // Each field becomes null when its key is absent or holds JSON null, because isNull is
            // true for both. The trailing 10 is passed to SystemChromeStyle unchanged.
            val statusBarColor = if (!json.isNull("statusBarColor")) json.getInt("statusBarColor") else null
            val statusBarIconBrightness = if (!json.isNull("statusBarIconBrightness"))
                Brightness.fromValue(json.getString("statusBarIconBrightness")) else null
            val statusBarContrastEnforced = if (!json.isNull("systemStatusBarContrastEnforced"))
                json.getBoolean("systemStatusBarContrastEnforced") else null
            val navigationBarColor = if (!json.isNull("systemNavigationBarColor"))
                json.getInt("systemNavigationBarColor") else null
            val navigationBarIconBrightness = if (!json.isNull("systemNavigationBarIconBrightness"))
                Brightness.fromValue(json.getString("systemNavigationBarIconBrightness")) else null
            val navigationBarDividerColor = if (!json.isNull("systemNavigationBarDividerColor"))
                json.getInt("systemNavigationBarDividerColor") else null
            val navigationBarContrastEnforced = if (!json.isNull("systemNavigationBarContrastEnforced"))
                json.getBoolean("systemNavigationBarContrastEnforced") else null
            return SystemChromeStyle(
                statusBarColor, statusBarIconBrightness, statusBarContrastEnforced, navigationBarColor,
                navigationBarIconBrightness, navigationBarDividerColor, navigationBarContrastEnforced, 10
            )
        }

        @JvmStatic
        fun contourPoints(face: Face, type: Int): ArrayList<DoubleArray>? {
            // Returns null when the face has no contour of this type. Otherwise it returns one [x,
            // y] pair of doubles per contour point, in point order.
            val contour = face.contours.get(type) as FaceContour?
            if (contour != null) {
                val points = contour.points
                val list = ArrayList<DoubleArray>()
                for (index in 0 until points.size) {
                    list.add(doubleArrayOf(points[index].x.toDouble(), points[index].y.toDouble()))
                }
                return list
            }
            return null
        }

        @JvmStatic
        fun of(list: List<*>?, fallback: FallbackStrategy?): MultiHandler {
            // Stricter than the constructor: the list must be non-empty whatever the fallback is,
            // and every entry must appear in Quality.ALL.
            Checks.checkNotNull(list, "qualities cannot be null")
            Checks.checkArgument("qualities cannot be empty", !list!!.isEmpty())
            for (quality in list as List<Quality>) {
                val contains = Quality.ALL.contains(quality)
                Checks.checkArgument("qualities contain invalid quality: $quality", contains)
            }
            return MultiHandler(list, fallback)
        }

        @JvmStatic
        fun landmarkPosition(face: Face, type: Int): DoubleArray? {
            // Returns null when the landmark type is absent. Otherwise it returns its position as
            // a two-element [x, y] array.
            val landmark = face.landmarks.get(type) as FaceLandmark?
            if (landmark != null) {
                val position = landmark.position
                return doubleArrayOf(position.x.toDouble(), position.y.toDouble())
            }
            return null
        }

        @JvmStatic
        fun getPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)

        @JvmStatic
        @Throws(AppSetIdException::class)
        fun storeLastUsedTime(context: Context) {
            val prefs = getPreferences(context)
            val currentTime = System.currentTimeMillis()
            // commit writes synchronously and returns false on failure. In that case the failure
            // is logged with the package name and then thrown, so callers learn that the time was
            // not saved.
            if (!prefs.edit().putLong("app_set_id_last_used_time", currentTime).commit()) {
                val packageName = context.packageName.toString()
                // When the package name is empty, the logged message simply ends after "App ".
                val msg = if (packageName.isNotEmpty())
                    "Failed to store app set ID last used time for App $packageName"
                else
                    "Failed to store app set ID last used time for App "
                Log.e("AppSet", msg)
                throw AppSetIdException("Failed to store the app set ID last used time.")
            }
        }
    }
}
