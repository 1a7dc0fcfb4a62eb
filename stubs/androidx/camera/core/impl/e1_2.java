// Stands in for CameraX's deferrable surface: closed once by a(); once closed and unused (use count b) its termination future e completes, and RecorderTask kind 5 logs the global counts m (in use) and n (alive).
package androidx.camera.core.impl;

import android.util.Log;

import app.dispatch.RecorderTask;

import com.google.android.gms.internal.mlkit_vision_face_bundled.n9_2;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

public class e1_2 {
    public static final AtomicInteger m = new AtomicInteger();
    public static final AtomicInteger n = new AtomicInteger();
    public final Object a = new Object();
    public int b;
    public volatile boolean c;
    public final CompletableFuture<Void> e = new CompletableFuture<>();

    public e1_2() {
        n.incrementAndGet();
        String stackTrace = Log.getStackTraceString(new Exception());
        e.whenComplete((unused, error) -> new RecorderTask(this, 5, stackTrace).run());
    }

    public void a() {
        synchronized (a) {
            c = true;
            if (b == 0) {
                e.complete(null);
            }
        }
    }

    /** Logs the counts after an event of this surface. */
    public void e(int total, String message, int used) {
        n9_2.a("DeferrableSurface", message + "[total_surfaces=" + total + ", used_surfaces=" + used + "](" + this + ")");
    }
}
