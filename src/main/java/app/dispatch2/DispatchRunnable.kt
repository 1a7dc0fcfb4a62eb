/*
 * Runs one of 29 numbered actions, or a fallback, picked by taskId, on an untyped target and
 * argument, casting each to the type its branch expects. The instance is just these three values,
 * so it can be handed to any executor or handler and does its work only when run() is called. The
 * ids tie the methods together: the capture-delivery branches post new instances with ids 12 and
 * 13 onto a request's executor, and id 16 runs a nested instance while holding a lock. Most
 * branches forward to one call on the target. The longer ones filter a saved JPEG through a colour
 * matrix, optionally wait for a location, and build camera channel messages. A wrong pairing of
 * id, target and argument is only detected, as a cast failure, when run() executes.
 */
package app.dispatch2

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.hardware.camera2.CameraCharacteristics
import android.media.MediaFormat
import android.net.Uri
import android.os.Handler
import android.os.Process
import android.os.StrictMode
import android.os.WorkSource
import android.util.Log
import android.view.Surface

import app.core2.MultiHandler

import bg.j1_2

import com.google.android.gms.internal.mlkit_vision_face_bundled.oa_2

import e0.c1_2
import e0.p0_2
import e0.y0_2

import gd.k0_2

import detection.parcel.Checks

import io.appmetrica.analytics.impl.B0
import io.appmetrica.analytics.impl.T
import io.appmetrica.analytics.impl.u0_2
import io.appmetrica.analytics.impl.xb_2
import io.appmetrica.analytics.plugins.PluginErrorDetails
import io.flutter.plugins.camera.Camera
import io.flutter.plugins.camera.j0_2
import io.flutter.plugins.camera.s0_2

import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.Future

import q2.i0_2

/**
 * The three fields are public and immutable, and no work is done at construction. Running the same
 * instance twice repeats the action against whatever state the target then has.
 */
class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val taskId: Int,
    @JvmField val argument: Any?
) : Runnable {
    /**
     * The casts for ids 14 and 15 cannot check the type parameter, so a provider of the wrong
     * element type passes here and only fails where its values are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any id outside 0..28, including negative ones, falls through to showAuthenticationPrompt,
        // so new ids must be added as explicit branches.
        when (taskId) {
            // The target is cast to a non-null type for every id. So is the argument, except for
            // id 27, which forwards it unchanged. A null therefore throws at the cast, before any
            // helper runs.
            0 -> sendOutputFormat((target as e1.n_2), (argument as MediaFormat))
            1 -> sendEncodedData((target as e1.n_2), (argument as e1.j_2))
            2 -> setInputSurface((target as e1.l), (argument as Surface))
            3 -> loadUri((target as e3.b_2), (argument as Uri))
            4 -> reportWorkFinished((target as e6.g_2), (argument as m6.j_2))
            5 -> cancelIfWorkerCancelled((target as e6.r_2), (argument as ba.b_2<*>))
            6 -> addBackInvokerObserver((target as androidx.fragment.app.c0_2), (argument as f.b0_2))
            7 -> deliverCaptureError((target as f0.n_2), (argument as y0_2))
            8 -> deliverCapturedImage((target as f0.n_2), (argument as c1_2))
            9 -> deliverSavedImage((target as f0.n_2), (argument as za.c_2))
            10 -> deliverCapturedBitmap((target as f0.n_2), (argument as Bitmap))
            11 -> removeRequest((target as f0.r_2), (argument as f0.p_2))
            12 -> finishSavedImage((target as f0.f_2), (argument as za.c_2))
            13 -> failCapture((target as f0.f_2), (argument as y0_2))
            14 -> provide((target as fa.r_2<Any?>), (argument as ra.a_2<Any?>))
            15 -> addProvider((target as fa.q_2<Any?>), (argument as ra.a_2<Any?>))
            16 -> runGuarded((target as g3.c_2), (argument as DispatchRunnable))
            17 -> setSessionState((target as g3.s_2), (argument as MultiHandler))
            18 -> runWithThreadSettings((target as ga.a_2), (argument as Runnable))
            19 -> completeFromCallable((target as Callable<*>), (argument as za.c_2))
            20 -> reportIllegalState((target as qd.g_2), (argument as IllegalStateException))
            21 -> reportPluginError((target as B0), (argument as PluginErrorDetails))
            22 -> activateWithContext((target as u0_2), (argument as Context))
            23 -> addValue((target as xb_2), (argument as T))
            24 -> replyExposureOffset((target as io.flutter.plugins.camera.c0_2), (argument as yd.a_2))
            25 -> sendCameraInitialized((target as io.flutter.plugins.camera.c_2), (argument as fe.b_2))
            26 -> sendDeviceOrientationChanged((target as ac.c_2), (argument as pd.g_2))
            27 -> replySuccess((target as s0_2), argument)
            28 -> sendCameraError((target as ac.c_2), (argument as String))
            else -> showAuthenticationPrompt((target as io.flutter.plugins.localauth.c_2), (argument as androidx.fragment.app.j0_2))
        }
    }

    private fun sendOutputFormat(encoderCallback : e1.n_2, format : MediaFormat) {
        // The MediaFormat is not passed to h directly; it is first wrapped by a1.c_2 together with
        // the constant 14.
        encoderCallback.h(a1.c_2(format, 14))
    }

    private fun sendEncodedData(encoderCallback : e1.n_2, data : e1.j_2) {
        encoderCallback.c(data)
    }

    private fun setInputSurface(surfaceOutput : e1.l, surface : Surface) {
        surfaceOutput.b(surface)
    }

    private fun loadUri(loader : e3.b_2, uri : Uri) {
        // Field i is cleared before d is called, so d already sees it as false.
        loader.i = false
        loader.d(uri)
    }

    private fun reportWorkFinished(processor : e6.g_2, workId : m6.j_2) {
        processor.e(workId, false)
    }

    private fun cancelIfWorkerCancelled(worker : e6.r_2, future : Future<*>) {
        // The future is cancelled with interruption only when q.a is an o6.a_2. For any other
        // value the future is left untouched.
        if (worker.q.a is o6.a_2) {
            future.cancel(true)
        }
    }

    private fun addBackInvokerObserver(activity : androidx.fragment.app.c0_2, dispatcher : f.b0_2) {
        f.p_2.`_access$addObserverForBackInvoker`(activity, dispatcher)
    }

    private fun deliverCaptureError(callback : f0.n_2, error : y0_2) {
        val pendingRequest = callback.g
        oa_2.a()
        // If flag g on the pending request is already set, the error is dropped. Otherwise c.b
        // must be done, pendingRequest.a() runs, and the error is forwarded.
        if (!pendingRequest.g) {
            // Ensures that onImageCaptured() is called before onFinalResult()
            Checks.checkState(
                "onImageCaptured() must be called before onFinalResult()",
                pendingRequest.c.b.isDone
            )
            pendingRequest.a()
            oa_2.a()
            val request = pendingRequest.a
            // Id 13 must stay paired with the error handler (failCapture), and it runs on the request's own
            // executor rather than the current thread.
            request.b.execute(DispatchRunnable(request, 13, error))
        }
    }

    private fun deliverCapturedImage(callback : f0.n_2, image : AutoCloseable) {
        val pendingRequest = callback.g
        oa_2.a()
        if (pendingRequest.g) {
            // When g is set the image is not delivered, so it is closed here; otherwise it would
            // stay open with no consumer.
            image.close()
        } else {
            // Ensures that onImageCaptured() is called before onFinalResult()
            Checks.checkState(
                "onImageCaptured() must be called before onFinalResult()",
                pendingRequest.c.b.isDone
            )
            pendingRequest.a()
            val request = pendingRequest.a
            // The same f0.s_2 type carries the bitmap in deliverCapturedBitmap; the two paths
            // differ only by the last constructor argument (0 here, 1 there).
            request.b.execute(f0.s_2(request, image, 0))
        }
    }

    private fun deliverSavedImage(callback : f0.n_2, result : za.c_2) {
        val pendingRequest = callback.g
        oa_2.a()
        if (!pendingRequest.g) {
            // Ensures that onImageCaptured() is called before onFinalResult()
            Checks.checkState(
                "onImageCaptured() must be called before onFinalResult()",
                pendingRequest.c.b.isDone
            )
            pendingRequest.a()
            val request = pendingRequest.a
            // Id 12 must stay paired with the result handler that post-processes the saved file
            // (finishSavedImage).
            request.b.execute(DispatchRunnable(request, 12, result))
        }
    }

    private fun deliverCapturedBitmap(callback : f0.n_2, bitmap : Bitmap) {
        val pendingRequest = callback.g
        oa_2.a()
        // Unlike the three delivery methods above, this path skips the isDone check and does not
        // call pendingRequest.a() before handing the bitmap off.
        if (!pendingRequest.g) {
            val request = pendingRequest.a
            request.b.execute(f0.s_2(request, bitmap, 1))
        }
    }

    private fun removeRequest(takePictureManager : f0.r_2, pendingRequest : f0.p_2) {
        takePictureManager.e.remove(pendingRequest)
    }

    @Suppress("UNCHECKED_CAST")
    private fun finishSavedImage(request : f0.f_2, result : za.c_2) {
        val callbacks = request.c

        // The continuation receives the final Boolean. It is resumed with true here only in the
        // non-location branch; in the location branch it is passed to w6.u_2 to complete later.
        val continuation = callbacks.c as bg.f_2<Boolean>

        val imageUri = result.b as Uri
        val captureState = callbacks.b as w6.v_2

        val colorMatrixList = captureState.n

        // The matrix is applied only when a list exists and is not equal to captureState.o, so an
        // unchanged or absent matrix leaves the file as saved.
        if (colorMatrixList != null && captureState.o != colorMatrixList) {
            // apply the colour matrix to the saved image
            val exif = h2.g_2(imageUri.path!!)
            val bitmap = BitmapFactory.decodeFile(imageUri.path)
            // The output has the same size as the decoded image, and the source is drawn at 0,0
            // through the filtered paint, so every pixel passes through the matrix.
            val filteredBitmap = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(filteredBitmap)
            val paint = Paint()

            val matrixValues = captureState.n!!

            val colorMatrix = FloatArray(matrixValues.size)
            var index = 0
            // Each element must be a Number and goes through Double to Float, so an integer 1
            // becomes 1.0f. ColorMatrixColorFilter reads 20 values, so the list needs at least 20
            // entries.
            for (element in matrixValues) {
                colorMatrix[index] = (element as Number).toDouble().toFloat()
                index++
            }

            paint.colorFilter = ColorMatrixColorFilter(colorMatrix)

            canvas.drawBitmap(bitmap, 0f, 0f, paint)

            try {
                // The file is replaced by a quality-100 JPEG, and use closes the stream even if
                // compress throws.
                FileOutputStream(imageUri.path).use { out ->
                    filteredBitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        100,
                        out
                    )
                }
                exif.C()
            } catch (e: IOException) {
                // A failed write is only printed. The method still continues to the completion
                // step below, so the caller is not told that filtering failed.
                e.printStackTrace()
            }
        }

        // When captureState.j.a is false, the continuation is resumed with true only if bg.f_2.g
        // currently holds a j1_2 for it; otherwise nothing resumes it here.
        if (captureState.j.a) {
            val metadata = callbacks.d as m6.s_2
            val onLocation = w6.u_2(result, metadata, continuation)
            // The !! makes a missing activity throw before any permission check.
            val activity: Activity = captureState.c!!
            // Without fine location the callback is invoked with null right away.
            if (m1.b_2.a(activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                // ask the fused location client for a location before finishing
                val locationClient = captureState.i
                val cancellationToken = captureState.k.b as i0_2?
                m9.n_2.a(100)
                val workSource = WorkSource(null as WorkSource?)
                val locationRequest = m9.c_2(10000L, 0, 100, Long.MAX_VALUE, false, 0, workSource, null)
                if (cancellationToken != null) {
                    // A token that is already cancelled fails this check before any request is
                    // sent.
                    m8.a0_2.a(
                        "cancellationToken may not be already canceled",
                        !cancellationToken.a.f()
                    )
                }
                val builder = k0_2.g()
                builder.c = pa.g_2(locationRequest, 6, cancellationToken)
                builder.b = 2415
                var locationTask = locationClient.c(0, builder.f())
                // With a token, the task's outcome is routed through a completion source tied to
                // that token, and locationTask is replaced by the source's task. The listener
                // attached below then follows that task instead of the raw one.
                if (cancellationToken != null) {
                    val completionSource = q9.i_2(cancellationToken)
                    val continuationTask = f9.b_2(completionSource)
                    locationTask.k(q9.j_2.a, continuationTask)
                    locationTask = completionSource.a
                }
                // onLocation runs later from the task listener, and returning here skips the
                // immediate null call below.
                locationTask.i(w0.d_2(onLocation, 1))
                return
            }
            onLocation.invoke(null)
        } else if (bg.f_2.g.get(continuation) is j1_2) {
            continuation.resumeWith(Result.success(true))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun failCapture(request : f0.f_2, error : y0_2) {
        // A missing c throws before the error is logged, so the continuation is then never
        // resumed.
        val callbacks = request.c
            ?: throw IllegalStateException("One and only one callback is allowed.")

        Log.e(/* tag = */ "com.google.android.gms.internal.mlkit_vision_face_bundled.rf", /* msg = */ "Error capturing picture", error)

        val continuation = callbacks.c as bg.f_2<Boolean>

        // A capture error completes the awaiting continuation normally with false rather than with
        // an exception.
        continuation.resumeWith(Result.success(false))
    }

    private fun <V> provide(provider : fa.r_2<V>, newProvider : ra.a_2<V>) {
        // The first call finds b still equal to the sentinel d. After it, b holds newProvider, so
        // a second call throws.
        if (provider.b !== fa.r_2.d) {
            throw IllegalStateException("provide() can be called only once.")
        }

        // Clearing a and setting b happen together under the provider's lock. The captured handler
        // is then called outside the lock, and the !! throws if a was null.
        val handler: a0.d_2? = synchronized(provider) {
            val previous = provider.a
            provider.a = null
            provider.b = newProvider
            previous
        }
        handler!!.a(newProvider)
    }

    private fun <V> addProvider(set : fa.q_2<V>, provider : ra.a_2<V>) {
        synchronized(set) {
            // While b is null the provider itself is queued in a. Once b exists, get() is called
            // immediately and only the resulting value is added. Holding the lock keeps the check
            // and the add together.
            if (set.b == null) {
                set.a.add(provider)
            } else {
                set.b.add(provider.get())
            }
        }
    }

    private fun runGuarded(owner : g3.c_2, next : DispatchRunnable) {
        // owner.c.D() runs before the lock is taken. The nested runnable then runs while guard.a
        // is held, so it must not wait on another thread that needs the same lock.
        owner.c.D()
        val guard = owner.b
        synchronized(guard.a) {
            guard.b()
            next.run()
        }
    }

    private fun setSessionState(session : g3.s_2, handler : MultiHandler) {
        // The value stored in D is the result of y(handler, x, 0), not the handler itself.
        session.D.set(session.y(handler, session.x, 0))
    }

    private fun runWithThreadSettings(factory : ga.a_2, task : Runnable) {
        // The priority and the StrictMode policy are applied to the current thread and never
        // restored, so they remain in effect for later work on that thread.
        Process.setThreadPriority(factory.c)
        val threadPolicy = factory.d
        if (threadPolicy != null) {
            StrictMode.setThreadPolicy(threadPolicy)
        }
        task.run()
    }

    private fun completeFromCallable(callable : Callable<*>, holder : za.c_2) {
        val future: j1.g_2 = holder.b as ga.h_2
        try {
            // A returned value goes to j and any Exception goes to k. Throwables that are not
            // Exceptions escape from run().
            future.j(callable.call())
        } catch (e: Exception) {
            future.k(e)
        }
    }

    private fun reportIllegalState(result : qd.g_2, exception : IllegalStateException) {
        // A null message is concatenated as text, giving "Caught IllegalStateException: null"; the
        // details argument is always null.
        result.b("IllegalStateException", "Caught IllegalStateException: " + exception.message, null)
    }

    private fun reportPluginError(reporter : B0, details : PluginErrorDetails) {
        B0.a(reporter, details)
    }

    private fun activateWithContext(component : u0_2, context : Context) {
        u0_2.a(component, context)
    }

    private fun addValue(component : xb_2, value : T) {
        xb_2.a(component, value)
    }

    private fun replyExposureOffset(result : io.flutter.plugins.camera.c0_2, exposureOffset : yd.a_2) {
        // Only field b of the offset object is sent as the success value.
        result.success(exposureOffset.b)
    }

    private fun sendCameraInitialized(callback : io.flutter.plugins.camera.c_2, previewResolution : fe.b_2) {
        val camera = callback.c as Camera

        val messenger = camera.h
        val width: Int = previewResolution.c.width
        val height: Int = previewResolution.c.height

        val exposureLock = (camera.a.entries["EXPOSURE_LOCK"] as xd.a_2).b
        val autoFocus = (camera.a.entries["AUTO_FOCUS"] as wd.b_2).b
        val maxExposureRegions =
            (camera.a.b().a as io.flutter.plugins.camera.p_2).a[CameraCharacteristics.CONTROL_MAX_REGIONS_AE] as Int?
        val exposureRegionsSupported = maxExposureRegions != null && maxExposureRegions > 0
        val maxFocusRegions =
            (camera.a.c().a as io.flutter.plugins.camera.p_2).a[CameraCharacteristics.CONTROL_MAX_REGIONS_AF] as Int?
        val focusRegionsSupported = maxFocusRegions != null && maxFocusRegions > 0
        (messenger.b as Handler).post(
            p0_2(messenger, width, height, exposureRegionsSupported, focusRegionsSupported, exposureLock, autoFocus)
        )
    }

    private fun sendDeviceOrientationChanged(messenger : ac.c_2, orientation : pd.g_2) {

        val api = messenger.c as h8.i_2

        // Any other orientation value is reported as PORTRAIT_UP.
        val platformOrientation = when (orientation) {
            pd.g_2.PORTRAIT_UP -> j0_2.PORTRAIT_UP
            pd.g_2.PORTRAIT_DOWN -> j0_2.PORTRAIT_DOWN
            pd.g_2.LANDSCAPE_LEFT -> j0_2.LANDSCAPE_LEFT
            pd.g_2.LANDSCAPE_RIGHT -> j0_2.LANDSCAPE_RIGHT
            else -> j0_2.PORTRAIT_UP
        }

        val replyCallback = ca.b_2(12)

        val channelName: String = (("dev.flutter.pigeon.camera_android.CameraGlobalEventApi" + ".deviceOrientationChanged"))

        // The orientation is sent as the only element of a mutable list, with a reply callback
        // built from ca.b_2(12) and the channel name.
        m6.i_2(
            api.b as qd.f_2,
            channelName,
            io.flutter.plugins.camera.f0_2.a,
            null
        ).m(
            ArrayList(
                Collections.singletonList(
                    platformOrientation
                )
            ), io.flutter.plugins.camera.d0_2(replyCallback, channelName, 3))

    }

    private fun replySuccess(result : s0_2, value : Any?) {
        result.success(value)
    }

    private fun sendCameraError(messenger : ac.c_2, description : String) {
        val eventApi = messenger.d as m6.e_2
        val replyCallback = ca.b_2(12)
        // The channel is the fixed prefix plus eventApi.c. For example, a suffix of ".0" yields a
        // name ending in "error.0".
        val channelName = "dev.flutter.pigeon.camera_android.CameraEventApi.error" + (eventApi.c as String)
        m6.i_2(
            eventApi.b as qd.f_2,
            channelName,
            io.flutter.plugins.camera.f0_2.a,
            null
        ).m(
            ArrayList(
                Collections.singletonList(
                    description
                )
            ), io.flutter.plugins.camera.d0_2(replyCallback, channelName, 0)
        )
    }

    private fun showAuthenticationPrompt(authenticator : io.flutter.plugins.localauth.c_2, biometricPrompt : androidx.fragment.app.j0_2) {
        // Field f of the authenticator is passed to the prompt's a method.
        biometricPrompt.a(authenticator.f)
    }
}
