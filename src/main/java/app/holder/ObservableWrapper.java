/*
 * Wraps a live data holder so observers can be added and removed from any thread. Each observer
 * gets an s1 adapter that is kept in a map, and attaching and detaching run through the executor
 * from jb_2.d(). fetchData passes a kind 2 CallbackAdapter to ac_2.a.
 */
package app.holder;

import androidx.camera.core.impl.s1;
import androidx.camera.core.impl.t1_2;
import androidx.camera.core.impl.y1_2;
import androidx.lifecycle.e0_2;

import app.dispatch.CallbackAdapter;
import app.dispatch.RecorderTask;
import app.support.FetchSource;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ac_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.jb_2;

import java.util.HashMap;
import java.util.Map;

/**
 * An observable over live data of results ({@link t1_2}); the live data is used on the main thread:
 * fetchData reads its value (RecorderTask kind 7), removeObserver detaches an observer (kind 6).
 */
public final class ObservableWrapper implements FetchSource {
    public final Object liveData = new e0_2<t1_2>();
    /**
     * Guarded by synchronizing on the map itself. Only the map update happens inside the lock; the
     * live data calls are queued to run later.
     */
    private final Map<y1_2, s1> adapters = new HashMap<>();

    public Object fetchData() {
        return ac_2.a(new CallbackAdapter(this, 2));
    }

    public void addObserver(y1_2 observer) {
        s1 adapter = new s1(observer);
        synchronized (adapters) {
            adapters.put(observer, adapter);
        }
        jb_2.d().execute(() -> ((e0_2<?>) liveData).f(adapter));
    }

    public void removeObserver(y1_2 observer) {
        s1 adapter;
        synchronized (adapters) {
            adapter = adapters.remove(observer);
        }
        // An observer that was never added, or was already removed, finds no adapter, and nothing
        // is queued.
        if (adapter != null) {
            adapter.a.set(false);
            jb_2.d().execute(new RecorderTask(this, 6, adapter));
        }
    }
}
