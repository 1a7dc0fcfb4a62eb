/*
 * Exercises MultiHandler, whose constructor overloads each build a different small helper. These
 * are an emoji text watcher, a video quality selector, a tag-checked logger, handler and listener
 * jobs, an instance-ID success callback, app set ID bookkeeping in shared preferences, and surface
 * and capture-session result callbacks. Most tests construct the helper with collaborators from
 * other packages, invoke its one callback, then check the collaborator's state. State shared
 * across tests includes the EmojiEditableFactory instance and the preferences returned by
 * getPreferences.
 */
package app

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.EditText
import androidx.camera.core.impl.d1_2
import androidx.camera.core.impl.x2_2
import app.core2.AppSetIdException
import app.core2.MultiHandler
import cameraimpl.CameraImpl
import cameraimpl.InternalState
import chunk.SampleQueue
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import completer.ResultCompleter
import consumers.ResultConsumer
import emoji.EmojiEditableFactory
import emoji.EmojiTextWatcher
import extractor.DiscardingTrackOutput
import gtasks.TaskSource
import iid.InstanceIdResult
import iid.StoredToken
import java.lang.reflect.Proxy
import location.LocationListenerHolder
import locationclient.LocationClient
import messaging.TokenListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import playback.PlaybackUpdate
import quality.FallbackStrategy
import quality.Quality
import surface.RequestCancelledException
import surface.SurfaceOutput
import surface.SurfaceResult
import taskqueue.TaskRegistry
import video.RendererListener

@RunWith(RobolectricTestRunner::class)
class MultiHandlerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Fetched anew on each call so every read sees what the code under test just committed.
     */
    private fun prefs() = MultiHandler.getPreferences(context)

    @Test
    fun emojiSupportInstalledOnce() {
        val first = EditText(context)
        val handler = MultiHandler(first)
        val factory = EmojiEditableFactory.instance
        // Constructing a second watcher must neither rebind the first handler's state nor replace
        // the factory singleton.
        MultiHandler(EditText(context))
        assertSame(first, (handler.state as EmojiTextWatcher).editText)
        assertTrue(factory != null && factory === EmojiEditableFactory.instance)
    }

    @Test
    fun qualitySelector() {
        val selector = MultiHandler.of(listOf(Quality.HD, Quality.SD), FallbackStrategy.NONE)
        assertEquals("QualitySelector{preferredQualities=[HD, SD], fallbackStrategy=NONE}", selector.toString())
        // An empty list passes the constructor when the strategy is "lower" but not when it is
        // NONE, while of() rejects the empty list even with "lower".
        assertEquals(emptyList<Any>(), MultiHandler(emptyList<Any>(), FallbackStrategy("lower")).data)
        assertThrows(IllegalArgumentException::class.java) { MultiHandler.of(emptyList<Any>(), FallbackStrategy("lower")) }
        assertThrows(IllegalArgumentException::class.java) { MultiHandler(emptyList<Any>(), FallbackStrategy.NONE) }
        // A quality name outside the known set, paired with a null strategy, is refused at build
        // time.
        assertThrows(IllegalArgumentException::class.java) { MultiHandler.of(listOf(Quality("8K")), null) }
    }

    @Test
    fun logger() {
        // The prefix is put before the message, giving "[zoom] step" under the logger's own tag.
        MultiHandler("AutoZoom", "[zoom] ").logInfo("step")
        // logError takes an explicit tag, so the entry lands under "Other" at ERROR level rather
        // than under "AutoZoom".
        MultiHandler("AutoZoom", "").logError("Other", "failed", null)
        assertEquals("[zoom] step", ShadowLog.getLogsForTag("AutoZoom").single().msg)
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("Other").single().type)
        // Tags are limited to 23 characters, so a 24-character tag fails in the constructor with
        // that exact message.
        val e = assertThrows(IllegalArgumentException::class.java) { MultiHandler("T".repeat(24), null) }
        assertEquals("tag \"${"T".repeat(24)}\" is longer than the 23 character maximum", e.message)
    }

    @Test
    fun smallJobs() {
        var got: PlaybackUpdate? = null
        val update = PlaybackUpdate()
        // The update is posted to a main-looper Handler, so the listener sees it only after the
        // looper runs; the check waits for that same instance to arrive.
        MultiHandler(Handler(Looper.getMainLooper()), RendererListener { got = it }).postUpdate(update)
        assertSame(update, await { got })
        assertNull(MultiHandler(Handler(Looper.getMainLooper()), null).data)
        val queues = arrayOf(SampleQueue(), SampleQueue())
        // Track ids map to queues by position: id 2 sits at index 1 of the id array, so it yields
        // queues[1].
        val tracks = MultiHandler(intArrayOf(1, 2), 0, queues)
        assertSame(queues[1], tracks.track(2))
        // An id absent from the array gets a DiscardingTrackOutput instead of an exception.
        assertTrue(tracks.track(3) is DiscardingTrackOutput)
        val holder = LocationListenerHolder()
        val client = LocationClient()
        val source = TaskSource()
        MultiHandler(holder, 0, null).accept(client, source)
        assertTrue(client.requests.containsKey(holder) && source.task.g())
        val registry = TaskRegistry().apply { pending.add(source) }
        // Completing the source's task removes that source from the registry's pending list.
        MultiHandler(registry, 0, source).onComplete(source.task)
        assertTrue(registry.pending.isEmpty())
    }

    @Test
    fun tokenListenersToldOfNewTokenOnly() {
        val messaging = FirebaseMessaging(true)
        val instanceId = FirebaseInstanceId().apply { h.add(TokenListener(messaging)) }
        // The stored token already equals the result, so the listener is not told and
        // messaging.token stays null.
        MultiHandler(instanceId, 9, StoredToken("t1")).onSuccess(InstanceIdResult("t1"))
        assertNull(messaging.token)
        // Only a differing token, t2 against the stored t1, reaches the listener.
        MultiHandler(instanceId, 9, StoredToken("t1")).onSuccess(InstanceIdResult("t2"))
        assertEquals("t2", messaging.token)
    }

    @Test
    fun appSetIdTime() {
        MultiHandler.storeLastUsedTime(context)
        assertTrue(prefs().getLong("app_set_id_last_used_time", 0) > 0)
        // the daily task clears a time older than the retention period
        prefs().edit().putLong("app_set_id_last_used_time", 1L).commit()
        // Constructing with a context sets off the daily cleanup; the wait below ends once the key
        // is gone.
        MultiHandler(context, 0)
        await { prefs().takeIf { !it.contains("app_set_id_last_used_time") } }
        val failing = object : ContextWrapper(context) {
            // The proxy implements both SharedPreferences and Editor and returns itself from every
            // call, so edit() and put chains keep working, while commit alone returns false.
            override fun getSharedPreferences(name: String, mode: Int) = Proxy.newProxyInstance(
                javaClass.classLoader, arrayOf(SharedPreferences::class.java, SharedPreferences.Editor::class.java)
            ) { proxy, method, _ -> if (method.name == "commit") false else proxy } as SharedPreferences
        }
        // A false commit surfaces as AppSetIdException.
        assertThrows(AppSetIdException::class.java) { MultiHandler.storeLastUsedTime(failing) }
    }

    @Test
    fun surfaceAndSessionResults() {
        val results = ArrayList<Int>()
        val surface = MultiHandler(ResultConsumer { results.add((it as SurfaceResult).code) }, 3, null)
        surface.onSuccess(null)
        surface.onFailure(RequestCancelledException("cancelled"))
        // Success reports code 0 and a cancellation reports code 1 to the consumer.
        assertEquals(listOf(0, 1), results)
        // Any other failure type maps to no code and throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { surface.onFailure(RuntimeException("broken")) }
        val completer = ResultCompleter()
        val output = object : SurfaceOutput {}
        MultiHandler(completer, 15, output).onSuccess(null)
        // A failure after the success leaves the completer holding the output from the success.
        MultiHandler(completer, 15, null).onFailure(RuntimeException())
        assertSame(output, completer.value)
        val camera = CameraImpl().apply { internalState = InternalState.OPENED; captureConfig.mode = 2 }
        val oldSession = camera.captureSession
        // With the camera OPENED, a successful session configuration moves it to CONFIGURED.
        MultiHandler(camera, oldSession).onSuccess(null)
        assertEquals(InternalState.CONFIGURED, camera.internalState)
        camera.internalState = InternalState.OPENED
        MultiHandler(camera, oldSession).onFailure(RuntimeException("no stream"))
        // A failed configuration records state error code 4 and swaps in a fresh capture session.
        assertEquals(4, camera.stateError!!.code)
        assertTrue(camera.captureSession !== oldSession)
        var closed: x2_2? = null
        val config = x2_2(listOf("s1"), x2_2.ErrorListener { closed = it })
        camera.useCaseAttachState.attached.add(config)
        MultiHandler(camera, null).onFailure(d1_2("closed", "s1"))
        // The attached config whose surface list names "s1" gets its error listener called with
        // itself.
        assertSame(config, await { closed })
    }
}
