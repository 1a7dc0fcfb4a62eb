package app.dispatch

import android.content.Context
import android.hardware.camera2.CameraManager
import android.os.Looper
import androidx.camera.core.impl.i0_2
import app.audio.AudioCallback
import app.bridge.StateStreamHandler
import app.buffer.BufferProviderState
import app.cameraimpl.CameraInstance
import app.control.ControlCoordinator
import app.device.CameraHandle
import app.device.CameraState
import app.device.DeviceControl
import app.dispatch2.BufferProvider
import app.holder.CallbackHolder
import app.player.PlayerImpl
import app.player.PlayerListener
import app.video.Recorder
import futures.PendingResult
import io.appmetrica.analytics.impl.Kb
import io.sentry.h_2
import org.junit.Assert.*
import org.junit.Test
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class GroupG2CallbackTaskTest {
    private val direct = Executor { it.run() }

    @Test
    fun silenceAndSwitches() {
        val recorder = Recorder()
        val holder = CallbackHolder(recorder, recorder)
        for (silenced in listOf(true, true, false)) CallbackTask(holder, silenced, 0).run()
        assertEquals(listOf(true, false), recorder.statusUpdates)

        val source = AudioSource(direct)
        CallbackTask(AudioCallback(source), true, 1).run()
        assertNull(source.reportedSilence)
        source.state = AudioSourceState.STARTED
        CallbackTask(AudioCallback(source), true, 1).run()
        assertEquals(true, source.reportedSilence)

        val kb = Kb()
        CallbackTask(kb, true, 3).run()
        assertTrue(kb.enabled)

        val player = PlayerImpl()
        val events = ArrayList<Any>()
        player.listeners.listeners.add { flag, event -> events.add(flag to (event as h_2).value) }
        for (enabled in listOf(true, true, false)) CallbackTask(CallbackHolder(null, PlayerListener(player)), enabled, 6).run()
        assertEquals(listOf(23 to true, 23 to false), events)
    }

    @Test
    fun controlCoordinatorUpdatesWhenActive() {
        val control = DeviceControl(direct)
        val coordinator = ControlCoordinator(control, direct)
        val update = PendingResult()
        coordinator.requestUpdate(update)
        coordinator.setActive(true)
        assertNull(update.get(1, SECONDS))
        assertEquals(1, control.sessionUpdates)
        assertNull(coordinator.completer)
        assertFalse(coordinator.pendingUpdate)

        val waiting = PendingResult()
        coordinator.completer = waiting
        coordinator.setActive(true)
        coordinator.setActive(false)
        assertTrue(assertThrows(ExecutionException::class.java) { waiting.get(1, SECONDS) }.cause is i0_2)
        assertNull(coordinator.completer)
    }

    @Test
    fun stateStreamAndCameraAvailability() {
        val stream = StateStreamHandler()
        stream.onStateChanged(true)
        shadowOf(Looper.getMainLooper()).idle()
        val sink = Replies()
        stream.onListen(null, sink)
        stream.onStateChanged(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>(false), sink.sent)

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        val camera = CameraHandle(CameraInstance(manager, "0", null), direct)
        camera.onAvailabilityChanged(false)
        assertEquals(CameraState.PENDING_OPEN, camera.state)
        camera.onAvailabilityChanged(true)
        assertTrue(camera.cameraAvailable)
        assertEquals(CameraState.OPENING, camera.state)
    }

    @Test
    fun bufferStateListenerFollowsItsProvider() {
        val source = AudioSource(direct)
        val recorder = Recorder()
        source.setCallback(direct, CallbackHolder(recorder, recorder))
        source.state = AudioSourceState.STARTED
        source.sendingRequested = true
        val old = BufferProvider(direct)
        source.setBufferProvider(old)
        old.setState(BufferProviderState.ACTIVE)
        assertEquals(BufferProviderState.ACTIVE, source.bufferProviderState)
        assertTrue(source.sending)

        val stale = BufferStateListener(source, old)
        source.setBufferProvider(BufferProvider(direct))
        stale.a(BufferProviderState.ACTIVE)
        stale.onError(AudioSourceException("stale", null))
        assertEquals(BufferProviderState.INACTIVE, source.bufferProviderState)
        assertFalse(source.sending)
        assertNull(recorder.audioError)

        val error = AudioSourceException("mic", null)
        BufferStateListener(source, source.bufferProvider).onError(error)
        assertSame(error, recorder.audioError)
        source.setCallback(null, null)
        BufferStateListener(source, source.bufferProvider).onError(AudioSourceException("dropped", null))
        assertSame(error, recorder.audioError)
    }
}
