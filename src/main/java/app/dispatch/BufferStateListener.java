/*
 * Observes one BufferProvider on behalf of one AudioSource and acts only while that provider is
 * still the source's current one, so callbacks from a replaced provider are ignored. State changes
 * are stored on the source and trigger updateState. Errors go to the source's callback through a
 * kind-0 RecorderTask on the callback executor.
 */
package app.dispatch;

import androidx.camera.core.impl.y1_2;

import com.google.android.gms.internal.mlkit_vision_face_bundled.n9_2;

import app.buffer.BufferProviderState;
import app.dispatch2.BufferProvider;
import app.holder.CallbackHolder;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class BufferStateListener implements y1_2 {
    public final BufferProvider provider;
    public final AudioSource source;

    public BufferStateListener(AudioSource audioSource, BufferProvider bufferProvider) {
        this.source = audioSource;
        this.provider = bufferProvider;
    }

    @Override
    public final void a(Object value) {
        BufferProviderState newState = (BufferProviderState) value;
        Objects.requireNonNull(newState);
        AudioSource audioSource = this.source;
        if (audioSource.bufferProvider == this.provider) {
            n9_2.a("AudioSource", "Receive BufferProvider state change: " + audioSource.bufferProviderState + " to " + newState);
            // A repeated identical state is logged but does not re-run updateState.
            if (audioSource.bufferProviderState != newState) {
                audioSource.bufferProviderState = newState;
                audioSource.updateState();
            }
        }
    }

    @Override
    public final void onError(Throwable error) {
        AudioSource audioSource = this.source;
        if (audioSource.bufferProvider == this.provider) {
            Executor executor = audioSource.callbackExecutor;
            CallbackHolder callback = audioSource.callback;
            // If either the callback executor or the callback is unset, the error is dropped.
            if (executor == null || callback == null) {
                return;
            }
            executor.execute(new RecorderTask(callback, 0, error));
        }
    }
}
