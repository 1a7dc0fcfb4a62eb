/*
 * Adapts one stored target to several callback interfaces. Each instance keeps a target and an
 * integer kind, and each interface method casts target to the type its branch expects before
 * acting on it. apply, execute, invoke, attach and onComplete branch on kind, with unlisted kinds
 * falling to their else branch, while analyze, b and onSuccess ignore kind. A dispatcher must
 * therefore be called through the interface its target type fits, or a cast throws
 * ClassCastException. The work spans capture-result waits and camera control, image streaming,
 * transactional SQLite event-store upkeep, player listener notification and task completion.
 */
package app.storage

import analytics.StatsCollector
import android.content.Intent
import android.graphics.Rect
import android.util.Log
import androidx.camera.core.impl.f1_2
import androidx.camera.core.impl.o1_2
import androidx.camera.core.impl.p1_2
import androidx.camera.core.impl.r2_2
import androidx.camera.core.impl.v0_2
import androidx.camera.core.impl.x1_2
import callbacks.Mapper
import camera.AnalyzedImage
import camera.FrameAnalyzer
import capture.AePrecaptureTask
import capture.CaptureCallback
import capture.CaptureControl
import capture.ControlRunnable
import capture.PostCaptureTask
import capture.PrecaptureTrigger
import capture.ResultWaitTask
import capture.ResultWaiter
import capture.ZslControl
import com.google.android.gms.internal.mlkit_vision_face_bundled.ac_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.hd_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.jb_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.n9_2
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import concurrent.FutureCompleter
import concurrent.FutureResolver
import conditions.ResultPredicate
import coroutines.DispatcherHolder
import coroutines.ScopeLauncher
import events.ListenerEvent
import eventstore.SqliteEventStore
import frames.FrameJob
import futures.AsyncTransform
import futures.CompletedFuture
import futures.TimeoutResolver
import holders.SharedState
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import messaging.IntentWork
import messaging.TopicSync
import messaging.WakefulIntents
import metrics.DropReason
import metrics.MetricsSnapshot
import pending.PendingResult
import playback.FrameStats
import playback.PlayerWrapper
import player.Attributes
import player.Dimensions
import player.Metadata
import player.Parameters
import player.PlayerListener
import queries.QueryFunction
import scanning.ImageStreamHandler
import scanning.LocationCallback
import scanning.OutputFormat
import scanning.SendTask
import scheduling.UploadScheduler
import sync.CriticalSection
import tasks.CompletionListener
import tasks.SuccessListener
import text.Captions
import transport.TransportTarget
import uploads.Uploader
import video.StreamUpdateCallback
import video.StreamUpdateCleanup

/**
 * Runs one of several callbacks, picked by [kind], against [target].
 */
class CallbackDispatcher(target: Any?, val kind: Int) :
    AsyncTransform,
    CompletionListener,
    FrameAnalyzer,
    CriticalSection,
    FutureResolver,
    o1_2,
    ListenerEvent,
    SuccessListener {

    /**
     * Stored untyped and cast afresh on every call, so no check of its runtime type happens until
     * a branch uses it.
     */
    val target: Any? = target

    /**
     * Takes the target last and discards the first argument, so (x, 3, store) behaves like (store,
     * 3).
     */
    constructor(unused: Any?, kind: Int, target: Any?) : this(target, kind)

    /**
     * Kind 0 hands input to a Mapper. Every other kind treats target as a ResultWaitTask and input
     * as a nullable Boolean. Only an explicit true starts a wait; false or null returns
     * CompletedFuture.NULL_RESULT at once.
     */
    override fun apply(input: Any?): PendingResult {
        when (kind) {
            0 -> return (target as Mapper).invoke(input) as PendingResult
            else -> {
                val task = target as ResultWaitTask
                val enabled = input as Boolean?
                val result: PendingResult
                if (true == enabled) {
                    // Wait for a matching capture result, bounded by the task's timeout.
                    val timeoutNanos = task.timeoutNanos
                    val scheduler = task.scheduler
                    val control: CaptureControl = task.control
                    val predicate = ResultPredicate(24)
                    // TimeUnit conversion truncates, so 1_500_000_000 ns gives 1500 ms and
                    // anything under one millisecond gives 0.
                    val timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos)
                    val waiter = ResultWaiter(predicate)
                    // The waiter is registered on the control before its future is used, so
                    // results arriving from this point on can reach it.
                    control.addResultListener(waiter)
                    val removeWaiter = ControlRunnable(control, 6, waiter)
                    val executor = control.executor
                    val future = waiter.future
                    // The ControlRunnable is queued on the control's executor for when the
                    // waiter's future completes, tying its run to the end of the wait.
                    future.delegate.addListener(removeWaiter, executor)
                    // The waiter's future, the scheduler and the millisecond timeout go into a
                    // TimeoutResolver, and what ac_2.a returns for it is the caller's result.
                    result = ac_2.a(TimeoutResolver(future, scheduler, timeoutMillis, 1))
                } else {
                    result = CompletedFuture.NULL_RESULT
                }
                return result
            }
        }
    }

    /**
     * Enqueues the reader's latest image on the ZslControl's buffer, skipping a null image. An
     * IllegalStateException from the reader is logged and swallowed, so it never reaches whoever
     * invoked this callback.
     */
    override fun b(reader: p1_2) {
        val control = target as ZslControl
        try {
            val image = reader.acquireLatestImage()
            if (image != null) {
                control.imageBuffer.enqueue(image)
            }
        } catch (e: IllegalStateException) {
            n9_2.b("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.message)
        }
    }

    /**
     * Kinds 3, 4 and 5 each work on a SqliteEventStore inside a single transaction. Any other kind
     * reads a store and a scheduler out of a SharedState. setTransactionSuccessful is reached only
     * after every statement succeeds, and endTransaction runs in finally, so a throw leaves the
     * transaction uncommitted.
     */
    override fun execute(): Any? {
        when (kind) {
            3 -> {
                val store = target as SqliteEventStore
                // The SharedState fields are set one by one and then passed with the empty map to
                // f1_2. What they hold afterwards depends on that callback.
                val builder = SharedState()
                builder.first = null
                builder.second = ArrayList<Any?>()
                builder.third = null
                builder.fourth = ""
                val map = HashMap<Any?, Any?>()
                val database = store.openDatabase()
                database.beginTransaction()
                val snapshot: MetricsSnapshot
                try {
                    // The cursor over every log_event_dropped row and the f1_2 callback go to
                    // tryWithCursor. Its return value, cast to MetricsSnapshot, is returned once
                    // the transaction ends.
                    snapshot = SqliteEventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            emptyArray<String>()
                        ),
                        f1_2(store, map, builder, 11)
                    ) as MetricsSnapshot
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return snapshot
            }
            4 -> {
                val store = target as SqliteEventStore
                // Events strictly older than now minus maxEventAgeMs expire. With now at 10_000
                // and a max age of 3_000, the cutoff is 7_000: an event at 6_999 is removed and
                // one at 7_000 is kept.
                val cutoff = store.clock.now() - store.config.maxEventAgeMs
                val database = store.openDatabase()
                database.beginTransaction()
                val deleted: Int
                try {
                    val args = arrayOf(cutoff.toString())
                    // Expired rows are counted per transport before the delete, so each
                    // transport's total is recorded with MESSAGE_TOO_OLD. Counting after the
                    // delete would find nothing.
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.recordDroppedEvents(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        // The cursor has its own finally, so it closes even if recording a drop
                        // throws, before the outer transaction ends.
                        cursor.close()
                    }
                    // Uses the same cutoff argument inside the same transaction as the count
                    // query. The number of deleted rows becomes the method's result.
                    deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return deleted
            }
            5 -> {
                // The store is reached through the Uploader's metricsStore, which must be a
                // SqliteEventStore for the cast to hold.
                val store = (target as Uploader).metricsStore as SqliteEventStore
                val database = store.openDatabase()
                database.beginTransaction()
                try {
                    // Clearing the dropped-event counters and stamping last_metrics_upload_ms
                    // share one transaction, so both take effect or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    // The clock value is concatenated into the SQL text rather than bound as an
                    // argument.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                // state.second must hold the store and state.third the UploadScheduler. Each
                // context from queryContexts(QueryFunction(7)) is scheduled with 1 and false. An
                // empty result schedules nothing, and null is returned either way.
                val state = target as SharedState
                @Suppress("UNCHECKED_CAST")
                val contexts = (state.second as SqliteEventStore).queryContexts(QueryFunction(7)) as Iterable<TransportTarget>
                for (context in contexts) {
                    (state.third as UploadScheduler).schedule(context, 1, false)
                }
                return null
            }
        }
    }

    /**
     * If the handler has no eventSink, the method returns at once: nothing is sent, no FrameJob
     * starts and lastFrameTime stays unchanged. Otherwise it builds a map for the handler's
     * OutputFormat and queues a SendTask on the handler's executor, then launches a FrameJob and
     * stamps the frame time.
     */
    override fun analyze(image: AnalyzedImage) {
        val handler = target as ImageStreamHandler
        val sink = handler.eventSink
        val executor = handler.executor
        if (sink == null) {
            return
        }
        val format = handler.format
        when (format) {
            OutputFormat.JPEG -> {
                // hd_2.d receives a crop rect covering the whole frame, 80 and the image's
                // rotation. For a 640x480 frame the rect is (0, 0, 640, 480).
                val bytes = hd_2.d(image, Rect(0, 0, image.width, image.height), 80, image.imageInfo.rotationDegrees())
                val map = handler.createImageMap(image)
                map.put("jpegImage", bytes)
                map.put("cropRect", ImageStreamHandler.cropRectOf(image))
                // The last SendTask argument follows the branch: 0 for JPEG, 1 for YUV_420_888, 2
                // for NV21 and 3 for RGBA_8888.
                executor.execute(SendTask(handler, map, 0))
            }
            OutputFormat.YUV_420_888 -> {
                val planes = ImageStreamHandler.planesOf(image)
                val map = handler.createImageMap(image)
                map.put("planes", planes)
                map.put("cropRect", ImageStreamHandler.cropRectOf(image))
                executor.execute(SendTask(handler, map, 1))
            }
            OutputFormat.NV21 -> {
                val bytes = hd_2.e(image)
                val planes = ImageStreamHandler.planesOf(image)
                val map = handler.createImageMap(image)
                map.put("nv21Image", bytes)
                map.put("planes", planes)
                map.put("cropRect", ImageStreamHandler.cropRectOf(image))
                executor.execute(SendTask(handler, map, 2))
            }
            // Unlike the other three formats, the RGBA_8888 map carries no cropRect.
            OutputFormat.RGBA_8888 -> {
                val planes = ImageStreamHandler.planesOf(image)
                val map = handler.createImageMap(image)
                map.put("planes", planes)
                executor.execute(SendTask(handler, map, 3))
            }
        }
        // The FrameJob is launched for every format after the send task is queued, on a scope
        // built over DispatcherHolder.background.
        ScopeLauncher.launch(ScopeLauncher.scope(DispatcherHolder.background), FrameJob(handler, image, null, 3))
        // Wall-clock milliseconds, written only for frames that passed the sink check.
        handler.lastFrameTime = System.currentTimeMillis()
    }

    /**
     * Kinds 17 to 22 call one PlayerListener method each. Kind 20 reads the wrapped player's
     * metadata at call time rather than when the dispatcher was built. Kind 28 stores Dimensions
     * on a StatsCollector.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            17 -> {
                val metadata = target as Metadata
                (listener as PlayerListener).onMetadata(metadata)
            }
            18 -> {
                val attributes = target as Attributes
                (listener as PlayerListener).onAttributes(attributes)
            }
            19 -> {
                val captions = target as Captions
                (listener as PlayerListener).onCaptions(captions)
            }
            20 -> {
                val wrapper = target as PlayerWrapper
                (listener as PlayerListener).onMetadata(wrapper.player.metadata)
            }
            21 -> {
                val parameters = target as Parameters
                (listener as PlayerListener).onParameters(parameters)
            }
            22 -> {
                val captions = target as List<*>
                (listener as PlayerListener).onCaptionList(captions)
            }
            28 -> {
                val dimensions = target as Dimensions
                (listener as StatsCollector).dimensions = dimensions
            }
            else -> {
                // Any other kind adds onto the collector's counters instead of replacing them. A
                // collector with 3 dropped frames that receives stats showing 2 ends at 5.
                val stats = target as FrameStats
                val collector = listener as StatsCollector
                collector.droppedFrames += stats.droppedFrames
                collector.skippedFrames += stats.skippedFrames
            }
        }
    }

    /**
     * Binds an asynchronous operation to the completer and returns a label string for it. Kinds 7,
     * 9, 10, 11, 13 and 14 return fixed labels; every other kind takes the stream-update branch.
     */
    override fun attach(completer: FutureCompleter): Any? {
        when (kind) {
            7 -> {
                val control = target as CaptureControl
                control.executor.execute(ControlRunnable(control, 0, completer))
                return "updateSessionConfigAsync"
            }
            9 -> {
                val task = target as AePrecaptureTask
                task.control.meteringControl.triggerAePrecapture(completer)
                // The triggered flag is set once triggerAePrecapture has returned, not when the
                // completer finishes.
                task.state.triggered = true
                return "AePreCapture"
            }
            10 -> {
                (target as PostCaptureTask).control.stillCaptureHelper.finish()
                // Kind 10 completes the completer with null straight after finish returns, so
                // nothing later is awaited.
                completer.set(null)
                return "invokePostCaptureFuture"
            }
            11 -> {
                (target as v0_2).b(CaptureCallback(0, completer))
                return "submitStillCapture"
            }
            13 -> {
                (target as ResultWaiter).completer = completer
                return "waitFor3AResult"
            }
            14 -> {
                val trigger = target as PrecaptureTrigger
                trigger.executor.execute(ControlRunnable(trigger, 7, completer))
                return "triggerAePrecapture"
            }
            else -> {
                val update = target as r2_2
                val completerHash: Int = completer.hashCode()
                (update.b.g as x1_2).a.put("androidx.camera.video.VideoCapture.streamUpdate", completerHash)
                val cancelled = AtomicBoolean(false)
                val callback = StreamUpdateCallback(cancelled, completer, update)
                // A cancelled flag is shared by the callback and the cleanup. The cleanup is
                // registered before update.b.b receives the callback.
                completer.addCancellationListener(StreamUpdateCleanup(cancelled, update, callback, 1), jb_2.a())
                update.b.b(callback)
                // The label appends the completer's hash in hex: a hash of 255 gives
                // androidx.camera.video.VideoCapture.streamUpdate[0xff].
                return String.format(
                    "%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate",
                    completer.hashCode()
                )
            }
        }
    }

    /**
     * For kind 1, the LocationCallback gets task.result when task.g() is true. Otherwise any
     * exception is logged and the callback gets null, so it is called exactly once either way.
     * Kinds 25 and 26 finish intent work. Any other kind cancels a ScheduledFuture with false, so
     * a run already in progress is not interrupted.
     */
    override fun onComplete(task: Task<*>) {
        when (kind) {
            1 -> {
                val callback = target as LocationCallback
                if (task.g()) {
                    callback.invoke(task.result)
                } else {
                    if (task.exception != null) {
                        Log.e(
                            "com.google.android.gms.internal.mlkit_vision_face_bundled.rf",
                            "Error finding location", task.exception
                        )
                    }
                    callback.invoke(null)
                }
            }
            25 -> WakefulIntents.complete(target as Intent)
            26 -> (target as IntentWork).completionSource.setResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * The TopicSync starts only when messaging.f.e() returns true; otherwise the result is
     * dropped.
     */
    override fun onSuccess(result: Any?) {
        val messaging = target as FirebaseMessaging
        val topicSync = result as TopicSync
        if (messaging.f.e()) {
            topicSync.start()
        }
    }
}
