/*
 * Runs one of many small callbacks selected by kind, each casting target and payload to the types
 * it needs, so a task works only when built with the pairing its kind expects. Kinds 0 to 3 serve
 * the audio source and recorder, 4 to 8 handle observable and surface plumbing, and 9 to 15 send
 * scanner events and method-channel replies. Kinds 16 to 21 are delegating hand-offs for streams,
 * resources and frames, while 22 to 28 and the default handle codec encoder bookkeeping and
 * callbacks. Audio and encoder cases re-check the current state ordinal before acting, then ignore
 * or reject states where the work does not apply.
 */
package app.dispatch;

import android.media.MediaCodec;
import android.media.MediaFormat;

import androidx.camera.core.impl.a1_2;
import androidx.camera.core.impl.e1_2;
import androidx.camera.core.impl.o1_2;
import androidx.camera.core.impl.s1;
import androidx.camera.core.impl.t1_2;
import androidx.camera.core.impl.y1_2;
import androidx.lifecycle.e0_2;

import app.scanner.AlreadyStartedException;
import app.scanner.CameraOpenException;
import app.scanner.NoCameraException;
import app.scanner.ScannerEventHandler;
import app.scanner.ScannerHandler;

import com.google.android.gms.internal.mlkit_vision_face_bundled.l1_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.n9_2;
import com.yandex.mapkit.offline_cache.internal.BackgroundDownloadInitializer;
import com.yandex.mapkit.offline_cache.internal.BackgroundDownloadJob;

import app.camera.CaptureNode;
import app.camera.Frame;
import app.camera.FrameConsumer;
import app.camera.ReleasableResource;

import app.dispatch2.MediaCodecCallback;
import app.dispatch2.InputBuffer;
import app.dispatch2.BufferProvider;
import app.dispatch2.DispatchRunnable;
import app.dispatch2.CodecEncoder;
import app.dispatch2.EncoderCallback;

import app.core2.MultiHandler;

import app.holder.CallbackHolder;
import app.holder.ObservableWrapper;
import app.function.ErrorConsumer;
import app.video.Recorder;
import channel.EventSink;
import detection.parcel.DetectionResult;
import channel.MethodResult;
import app.model.CameraStartInfo;
import app.tuple.Pair;
import app.collections.Maps;
import app.stream.StreamSession;
import app.stream.StreamEntry;
import app.stream.StreamRegistry;
import app.stream.StreamListener;
import app.streamcache.StreamCacheEntry;
import app.concurrent.Completer;
import app.buffer.BufferProviderState;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class RecorderTask implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;

    public RecorderTask(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Builds a kind-3 task. The source goes into payload and the callback holder into target, the
     * reverse of the argument order.
     */
    public RecorderTask(AudioSource audioSource, CallbackHolder callback) {
        this.kind = 3;
        this.payload = audioSource;
        this.target = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Every error is logged, but only an AudioSourceException reaches the consumer in
                // the callback's first slot; any other throwable stops at the log.
                CallbackHolder errorCallback = (CallbackHolder) this.target;
                Throwable error = (Throwable) this.payload;
                // getClass() forces an early NullPointerException if the callback holder is null;
                // the same idiom is used for the releasing source and for the update in kind 8.
                errorCallback.getClass();
                n9_2.c("Recorder", "Error occurred after audio source started.", error);
                if (error instanceof AudioSourceException) {
                    ((ErrorConsumer) errorCallback.first).accept(error);
                    return;
                }
                return;
            case 1:
                AudioSource audioSource = (AudioSource) this.target;
                BufferProvider bufferProvider = (BufferProvider) this.payload;
                int ordinal = audioSource.state.ordinal();
                // Provider switches are accepted only while CONFIGURED or STARTED. Passing the
                // same provider again does nothing, and a released source fails with
                // AssertionError.
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal != 2) {
                        return;
                    }
                    throw new AssertionError("AudioSource is released");
                } else if (audioSource.bufferProvider != bufferProvider) {
                    audioSource.setBufferProvider(bufferProvider);
                    return;
                } else {
                    return;
                }
            case 2:
                AudioSource releasingSource = (AudioSource) this.target;
                Completer completer = (Completer) this.payload;
                releasingSource.getClass();
                try {
                    // A source that is not CONFIGURED or STARTED is already released, so the
                    // completer succeeds at once and a second release request is harmless.
                    int stateOrdinal = releasingSource.state.ordinal();
                    if (stateOrdinal != 0 && stateOrdinal != 1) {
                        completer.set(null);
                        return;
                    }
                    // Teardown runs in a fixed order: detach the buffer provider, close the
                    // controller, release the worker, close resources, then mark RELEASED and
                    // complete.
                    releasingSource.setBufferProvider(null);
                    releasingSource.controller.closed.getAndSet(true);
                    AudioWorker worker = releasingSource.worker;
                    // getAndSet makes the worker release one-shot: only the caller that first
                    // flips the flag posts the kind-3 AudioWorkerTask.
                    if (!worker.released.getAndSet(true)) {
                        worker.executor.execute(new AudioWorkerTask(worker, 3));
                    }
                    releasingSource.closeResources();
                    releasingSource.setState(AudioSourceState.RELEASED);
                    completer.set(null);
                    return;
                } catch (Throwable failure) {
                    completer.setException(failure);
                    return;
                }
            // Copies the source's current amplitude into the recorder; the value is read when the
            // task runs, not when the task was built.
            case 3:
                ((Recorder) ((CallbackHolder) this.target).second).audioAmplitude = ((AudioSource) this.payload).amplitude;
                return;
            case 4:
                a1_2 observable = (a1_2) this.target;
                y1_2 observer = (y1_2) this.payload;
                try {
                    // Keeps the checked exceptions of the catch below declared.
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // Delivers the observable's held value to the observer; the two checked
                    // exceptions go to onError instead.
                    observer.a(observable.a.b);
                    return;
                } catch (ExecutionException | InterruptedException e) {
                    observer.onError(e);
                    return;
                }
            case 5:
                e1_2 surface = (e1_2) this.target;
                String stackTrace = (String) this.payload;
                try {
                    // get() blocks this task until it returns. On success, the surface's e method
                    // is called after a shared static count is decremented.
                    surface.e.get();
                    surface.e(e1_2.n.decrementAndGet(), "Surface terminated", e1_2.m.get());
                    return;
                } catch (Exception e) {
                    n9_2.b("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace);
                    synchronized (surface.a) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", surface, surface.c, surface.b), e);
                    }
                }
            // Sets the wrapped live data's value to the payload.
            case 6:
                ((e0_2) ((ObservableWrapper) this.target).liveData).j((s1) this.payload);
                return;
            case 7:
                ObservableWrapper wrapper = (ObservableWrapper) this.target;
                Completer valueCompleter = (Completer) this.payload;
                // A null current value means nothing has been set yet, so the completer fails
                // instead of completing with null.
                t1_2 current = (t1_2) ((e0_2) wrapper.liveData).d();
                if (current == null) {
                    valueCompleter.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
                    return;
                } else {
                    valueCompleter.set(current.a);
                    return;
                }
            case 8:
                s1 activeObserver = (s1) this.target;
                t1_2 update = (t1_2) this.payload;
                // The update is delivered only while the observer's atomic flag is true; otherwise
                // it is dropped.
                if (activeObserver.a.get()) {
                    update.getClass();
                    activeObserver.b.a(update.a);
                }
                return;
            case 9:
                MultiHandler handler = (MultiHandler) this.target;
                Object data = this.payload;
                // With no sink attached, the event is dropped. The sink field is read when the
                // task runs.
                EventSink sink = (EventSink) handler.data;
                if (sink != null) {
                    sink.success(data);
                    return;
                }
                return;
            case 10:
                MultiHandler errorHandler = (MultiHandler) this.target;
                String errorMessage = (String) this.payload;
                EventSink errorSink = (EventSink) errorHandler.data;
                if (errorSink != null) {
                    // Errors go out with the fixed code MOBILE_SCANNER_BARCODE_ERROR and the
                    // payload as the message.
                    errorSink.error("MOBILE_SCANNER_BARCODE_ERROR", errorMessage, null);
                    return;
                }
                return;
            case 11:
                ScannerEventHandler eventHandler = (ScannerEventHandler) this.target;
                DetectionResult detection = (DetectionResult) this.payload;
                EventSink detectionSink = eventHandler.eventSink;
                if (detectionSink != null) {
                    // The detection is converted before it is sent, and a missing sink drops it.
                    detectionSink.success(l1_2.a(detection));
                    return;
                }
                return;
            case 12:
                ScannerHandler scannerHandler = (ScannerHandler) this.target;
                String message = (String) this.payload;
                MethodResult result = scannerHandler.pendingResult;
                if (result != null) {
                    result.error("MOBILE_SCANNER_BARCODE_ERROR", message, null);
                }
                // The pending result is cleared even when it was already null, so a later reply
                // cannot answer the same call twice.
                scannerHandler.pendingResult = null;
                return;
            case 13:
                MethodResult startResult = (MethodResult) this.target;
                CameraStartInfo info = (CameraStartInfo) this.payload;
                // Builds eight entries, with width and height nested under size. Example: a 1280
                // by 720 preview gives size {width: 1280.0, height: 720.0}, alongside textureId
                // and the orientation, torch, camera-count and direction fields.
                Pair[] entries = new Pair[8];
                entries[0] = new Pair("textureId", info.textureId);
                Double width = info.width;
                Double height = info.height;
                Pair[] sizeEntries = new Pair[2];
                sizeEntries[0] = new Pair("width", width);
                sizeEntries[1] = new Pair("height", height);
                entries[1] = new Pair("size", Maps.mapOf(sizeEntries));
                entries[2] = new Pair("naturalDeviceOrientation", info.naturalDeviceOrientation);
                entries[3] = new Pair("handlesCropAndRotation", info.handlesCropAndRotation);
                entries[4] = new Pair("sensorOrientation", info.sensorOrientation);
                entries[5] = new Pair("currentTorchState", info.currentTorchState);
                entries[6] = new Pair("numberOfCameras", info.numberOfCameras);
                entries[7] = new Pair("cameraDirection", info.cameraDirection);
                startResult.success(Maps.mapOf(entries));
                return;
            case 14:
                // Here the exception is the target and the result is the payload. Each known start
                // exception maps to its own error code, and anything else gets the generic code.
                Exception startError = (Exception) this.target;
                MethodResult errorResult = (MethodResult) this.payload;
                if (startError instanceof AlreadyStartedException) {
                    errorResult.error("MOBILE_SCANNER_ALREADY_STARTED_ERROR", "The scanner was already started.", null);
                    return;
                } else if (startError instanceof CameraOpenException) {
                    errorResult.error("MOBILE_SCANNER_CAMERA_ERROR", "An error occurred when opening the camera.", null);
                    return;
                } else if (startError instanceof NoCameraException) {
                    errorResult.error("MOBILE_SCANNER_NO_CAMERA_ERROR", "No cameras available.", null);
                    return;
                } else {
                    errorResult.error("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null);
                    return;
                }
            // Replies with name barcode and the list as data, then clears the pending result
            // whether or not it was set.
            case 15:
                ScannerHandler barcodeHandler = (ScannerHandler) this.target;
                List barcodes = (List) this.payload;
                MethodResult barcodeResult = barcodeHandler.pendingResult;
                if (barcodeResult != null) {
                    barcodeResult.success(Maps.mapOf(new Pair("name", "barcode"), new Pair("data", barcodes)));
                }
                barcodeHandler.pendingResult = null;
                return;
            case 16:
                BackgroundDownloadJob.b((BackgroundDownloadJob) this.target, (BackgroundDownloadInitializer) this.payload);
                return;
            // The entry's uri must already be in the registry store: a missing key yields null,
            // and refresh then throws NullPointerException.
            case 17:
                StreamSession session = (StreamSession) this.target;
                StreamEntry entry = (StreamEntry) this.payload;
                ((StreamCacheEntry) ((StreamRegistry) session.holder.value).store.entries.get(entry.uri)).refresh(true);
                return;
            case 18:
                ((o1_2) this.payload).b((StreamListener) this.target);
                return;
            // The target is always released. The payload is optional and is released only when
            // present.
            case 19:
                ((ReleasableResource) this.target).release();
                ReleasableResource resource = (ReleasableResource) this.payload;
                if (resource != null) {
                    resource.release();
                    return;
                }
                return;
            case 20:
                ((o1_2) this.payload).b((CaptureNode) this.target);
                return;
            // Hands the frame to the consumer on whatever thread runs this task.
            case 21:
                ((FrameConsumer) this.target).accept((Frame) this.payload);
                return;
            // Kinds 22 and 24 drop one input buffer or one completer from the encoder's tracking
            // collections.
            case 22:
                ((CodecEncoder) this.target).inputBuffers.remove((InputBuffer) this.payload);
                return;
            // Forwards the callback to the given executor as a kind-13 TaskRunner instead of
            // running it here.
            case 23:
                ((Executor) this.target).execute(new TaskRunner((MediaCodecCallback) this.payload, 13));
                return;
            case 24:
                ((CodecEncoder) this.target).completers.remove((Completer) this.payload);
                return;
            // The map entry's key is the observer; the entry's value is not used here.
            case 25:
                ((y1_2) ((Map.Entry) this.target).getKey()).a((BufferProviderState) this.payload);
                return;
            // Unregisters the observer from the provider's observer collection.
            case 26:
                ((BufferProvider) this.target).observers.remove((y1_2) this.payload);
                return;
            case 27:
                ((y1_2) this.target).a((BufferProviderState) this.payload);
                return;
            case 28:
                MediaCodecCallback codecCallback = (MediaCodecCallback) this.target;
                MediaCodec.CodecException codecException = (MediaCodec.CodecException) this.payload;
                CodecEncoder encoder = codecCallback.encoder;
                // Ordinals 0, 7 and 8 ignore the codec error, and 1 to 6 report it through
                // handleError with code 1 and the exception's message. Any other ordinal throws
                // IllegalStateException.
                switch (encoder.state.ordinal()) {
                    case 0:
                    case 7:
                    case 8:
                        return;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        encoder.handleError(1, codecException.getMessage(), codecException);
                        return;
                    default:
                        throw new IllegalStateException("Unknown state: " + encoder.state);
                }
            default:
                MediaCodecCallback formatCallback = (MediaCodecCallback) this.target;
                MediaFormat mediaFormat = (MediaFormat) this.payload;
                // A format change that arrives after the callback was reset is logged and ignored.
                if (formatCallback.reset) {
                    n9_2.e(formatCallback.encoder.tag, "Receives onOutputFormatChanged after codec is reset.");
                    return;
                }
                // Uses the same ordinal rule as kind 28: 0, 7 and 8 ignore, 1 to 6 forward, and
                // any other ordinal throws.
                switch (formatCallback.encoder.state.ordinal()) {
                    case 0:
                    case 7:
                    case 8:
                        return;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        EncoderCallback encoderCallback = null;
                        Executor executor = null;
                        // The callback and executor are read together under the encoder lock so
                        // they form one consistent pair; the post itself happens outside the lock.
                        synchronized (formatCallback.encoder.lock) {
                            CodecEncoder lockedEncoder = formatCallback.encoder;
                            encoderCallback = lockedEncoder.encoderCallback;
                            executor = lockedEncoder.callbackExecutor;
                        }
                        try {
                            executor.execute(new DispatchRunnable(encoderCallback, 0, mediaFormat));
                            return;
                        } catch (RejectedExecutionException e) {
                            n9_2.c(formatCallback.encoder.tag, "Unable to post to the supplied executor.", e);
                            return;
                        }
                    default:
                        throw new IllegalStateException("Unknown state: " + formatCallback.encoder.state);
                }
        }
    }
}
