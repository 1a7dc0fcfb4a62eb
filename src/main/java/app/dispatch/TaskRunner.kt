/*
 * Runs one of many small deferred jobs chosen by kind, each acting on the payload cast to the type
 * that kind expects. Most branches make a guarded state change on the payload, and several take
 * the payload's own lock first. Examples are advancing an audio source, opening or resetting a
 * camera, dispatching lifecycle events, counting down a gate or completing a request. Kind 14
 * loads emoji font metadata through loadMetadata. Kind 21 drains a serial executor one task per
 * run, posting a fresh runner while tasks remain. A payload that does not match its kind fails
 * with ClassCastException when run is called.
 */
package app.dispatch

import android.graphics.Typeface
import android.os.Trace
import android.provider.FontsContract

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.internal.mlkit_vision_face_bundled.n9_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.oa_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.pd_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.q9_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.yd_2
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.mapkit.offline_cache.internal.BackgroundDownloadInitializer
import com.yandex.mapkit.offline_cache.internal.BackgroundDownloadJob

import app.audio.AudioCallback
import app.camera.CameraController
import app.cameraimpl.CameraInstance
import app.cameraimpl.CameraOpenCallback
import app.cameraimpl.CameraState
import app.cameraimpl.session.CameraSessionHolder
import app.emoji.FontMetadataLoader
import app.events.ListenerTag
import app.fonts.typeface.TypefaceFactory
import app.futures.CompleterFuture
import app.imaging.AnalyzerBuffer
import app.imaging.CaptureNodeHolder
import app.imaging.ImageNode
import app.imaging.capture.CaptureJob
import app.imaging.requests.CompletableRequest
import app.imaging.tasks.PendingTask
import app.listeners.ListenerKey
import app.plugin.TypedHolder
import app.support.EmojiMetadata
import app.support.Notifier
import app.sync.CountdownGate
import app.ui.DeferredRunner
import app.ui.InvalidationHandle

import id.SerialExecutor

import io.appmetrica.analytics.impl.e2_2
import io.appmetrica.analytics.impl.i1_2
import io.appmetrica.analytics.impl.n0_2
import io.flutter.plugins.camera.z_2

import java.nio.MappedByteBuffer

class TaskRunner(val payload: Any, val kind: Int) : Runnable {

    /**
     * Keeps only the entry, with kind 18, whose branch reads the entry's key as a ListenerKey.
     */
    constructor(entry: Map.Entry<*, *>, tag: ListenerTag) : this(entry, 18)

    /**
     * Keeps the notifier with kind 1, whose branch in run returns at once.
     */
    constructor(notifier: Notifier, flag: Boolean) : this(notifier, 1)

    /**
     * Builds emoji metadata from a fetched font and hands it to the loader's callback, or hands
     * any throwable to that callback's error method. cleanUp runs after either outcome. Without a
     * registered callback the method returns before fetching anything.
     */
    private fun loadMetadata() {
        val loader = payload as FontMetadataLoader

        synchronized(loader.lock) {
            if (loader.callback == null) {
                return
            }
        }

        try {
            val result = loader.fetchFont()

            val resultCode: Int = result.resultCode

            if (resultCode == FontsContract.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
                synchronized(loader.lock) {}
            }

            // Any code other than OK, including the font-unavailable code above, is thrown and
            // reaches the catch block below.
            if (resultCode != FontsContract.Columns.RESULT_CODE_OK) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }

            // Each beginSection is matched by an endSection in a finally block, so the trace
            // sections close in reverse order even when building throws.
            val metadata = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = loader.context
                val fonts = arrayOf(result)
                Trace.beginSection(yd_2.d("TypefaceCompat.createFromFontInfo"))
                val typeface = try {
                    TypefaceFactory.impl.createFromFonts(context, fonts, Typeface.NORMAL)
                } finally {
                    Trace.endSection()
                }
                val byteBuffer: MappedByteBuffer? = pd_2.e(loader.context, result.uri)
                // A missing mapped file or typeface is turned into an exception, so the error
                // callback receives it.
                if (byteBuffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    EmojiMetadata(
                        typeface,
                        q9_2.a(byteBuffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }

            // The callback is read again under the lock, so a callback cleared while the font was
            // being fetched is skipped by the null check.
            synchronized(loader.lock) {
                loader.callback?.b(metadata)
            }
            loader.cleanUp()
        } catch (error: Throwable) {
            synchronized(loader.lock) {
                loader.callback?.a(error)
            }
            loader.cleanUp()
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                val source = payload as AudioSource
                val ordinal = source.state.ordinal
                // Ordinal 1 moves the source to CONFIGURED and stops sending. Ordinal 2 only logs
                // that stop has no effect. Any other state is left as is.
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        n9_2.e("AudioSource", "AudioSource is released. Calling stop() is a no-op.")
                    }
                } else {
                    source.updateState(AudioSourceState.CONFIGURED)
                    source.stopSending()
                }
                return
            }

            1 -> {
                return
            }

            2 -> {
                val source = (payload as AudioCallback).source as AudioSource
                // The request flag is set whatever the state, while sending starts now only if the
                // source is already STARTED.
                source.sendingRequested = true
                if (source.state == AudioSourceState.STARTED) {
                    source.startSending()
                }
                return
            }

            3 -> {
                val callback = payload as CameraOpenCallback

                // Opening is attempted only from PENDING_OPEN; any other camera state makes this
                // branch do nothing.
                if (callback.camera.state == CameraState.PENDING_OPEN) {
                    callback.camera.tryOpen(false)
                }
                return
            }

            4 -> {
                val holder = payload as CameraSessionHolder

                // The session is reset only while the camera is OPENED.
                if ((holder.camera as CameraInstance).state == CameraState.OPENED) {
                    (holder.camera as CameraInstance).resetSession()
                }
                return
            }

            5 -> {
                (payload as CompleterFuture).cancel(true)
                return
            }

            6 -> {
                val owner = payload as ProcessLifecycleOwner

                val registry = owner.f

                // ON_PAUSE is dispatched when owner.b is 0, and ON_STOP when owner.a is 0 and
                // owner.c is set. With both counters at 0, one run dispatches ON_PAUSE then
                // ON_STOP, because c is set just before the second check.
                if (owner.b == 0) {
                    owner.c = true

                    registry.e(Lifecycle.Event.ON_PAUSE)
                }

                if (owner.a == 0 && owner.c) {
                    registry.e(Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
            }

            7 -> {
                (payload as CameraController).isProcessing = false
            }

            8 -> {
                BackgroundDownloadJob.a(payload as BackgroundDownloadInitializer)
            }

            9 -> {
                val request = payload as CompletableRequest

                // The completer is completed with null once and then cleared, so running this
                // again does nothing.
                val completer = request.completer
                if (completer != null) {
                    completer.set(null)
                    request.completer = null
                }
            }

            10 -> {
                (payload as TypedHolder).finishPreparation()
            }

            11 -> {
                val analyzer = payload as AnalyzerBuffer

                // Under the lock the pending task is dropped, and the cached image is taken and
                // cleared before analyze, so a cached image is analyzed at most once. analyze runs
                // with the lock still held.
                synchronized(analyzer.lock) {
                    analyzer.pendingTask = null

                    analyzer.cachedImage?.also { image ->
                        analyzer.cachedImage = null
                        analyzer.analyze(image)
                    }
                }
            }

            12 -> {
                (payload as ImageNode).handleNext()
            }

            13 -> {
                (payload as PendingTask).complete()
            }

            14 -> {
                loadMetadata()
            }

            15 -> {
                val handle = payload as InvalidationHandle

                // The action runs and is then cleared; if it throws, pendingAction stays set.
                val invalidate = handle.pendingAction

                if (invalidate != null) {
                    invalidate.run()
                    handle.pendingAction = null
                }
            }

            16 -> {
                DeferredRunner.flush(payload as DeferredRunner)
            }

            17 -> {
                val job = ((payload as CaptureNodeHolder).node as androidx.camera.core.impl.j_2).b as CaptureJob?
                if (job != null) {
                    val tracker = job.tracker
                    oa_2.a()
                    // Only a tracker that is neither completed nor already started is marked
                    // started.
                    if (!tracker.completed && !tracker.started) {
                        tracker.started = true
                    }
                }
            }

            18 -> {
                val owner = ((payload as Map.Entry<*, *>).key as ListenerKey).owner

                // k() is called only when owner.e() returns true.
                if (owner.e()) {
                    (owner.e as FirebaseMessaging).k()
                }
            }

            19 -> {
                val gate = payload as CountdownGate

                // Each run takes one off pendingCount unless the gate is completed. From 1 the
                // count reaches 0 and the gate completes. From 0 it goes to -1, and an
                // IllegalStateException is stored as the gate's failure. The inner synchronized
                // re-enters the same lock.
                synchronized(gate.lock) {
                    if (!gate.isCompleted) {
                        gate.pendingCount -= 1L
                        val remaining = gate.pendingCount

                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                val failure = IllegalStateException()

                                synchronized(gate.lock) {
                                    gate.failure = failure
                                }
                            } else {
                                // reached zero, perform completion
                                gate.complete()
                            }
                        }
                    }
                }
            }

            20 -> {
                val task = payload as Runnable

                // The audio priority stays on this thread after the task returns.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO)

                task.run()
            }

            21 -> {
                val serialExecutor = payload as SerialExecutor

                // Snapshot the serial executor's fields
                val executor = serialExecutor.executor

                val queue = serialExecutor.queue
                val running = serialExecutor.running

                // Try to move from 'idle' -> 'running'.
                if (!running.compareAndSet(false, true)) {
                    // Another worker is already draining the queue.
                    return
                }

                try {
                    // Run the next queued task, if any.
                    val next = queue.poll()
                    // Only one task runs per worker pass, and a null poll result runs nothing.
                    next?.run()
                } finally {
                    // Leave 'running' state so a future task can schedule a worker again.
                    running.set(false)

                    // The flag is cleared before the queue is checked, then a new runner is posted
                    // while tasks remain. A queue of three tasks is therefore drained by three
                    // successive submissions to the executor.
                    if (!queue.isEmpty()) {
                        executor.execute(TaskRunner(serialExecutor, 21))
                    }
                }
            }

            22 -> {
                (payload as io.appmetrica.analytics.impl.e_2).a()
            }

            23 -> {
                e2_2.a(payload as e2_2)
            }

            24 -> {
                (payload as i1_2).e()
            }

            25 -> {
                @Suppress("UNCHECKED_CAST")
                i1_2.a(payload as Array<Any?>)
            }

            26 -> {
                (payload as n0_2).o()
            }

            27 -> {
                (payload as io.flutter.plugin.platform.w_2).e(false)
            }

            28 -> {
                val handler = payload as io.flutter.plugins.camera.a0_2

                val reply = handler.a
                // A null is inserted at index 0, shifting existing entries right, and the list is
                // passed to handler.b.f; the else branch does the same through z_2.
                reply.add(0, null)

                handler.b.f(reply)
            }

            else -> {
                val handler = payload as z_2

                val reply = handler.a
                reply.add(0, null)

                handler.b.f(reply)
            }
        }
    }
}
