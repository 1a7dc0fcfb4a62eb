// Stand-in for the camera library's observable of one constant value (a.b): each observer is told it on its executor.
package androidx.camera.core.impl;

import app.dispatch.RecorderTask;

import java.util.concurrent.Executor;

public final class a1_2 {
    public final Value a;

    public a1_2(Object value) {
        this.a = new Value(value);
    }

    public void c(Executor executor, y1_2 observer) {
        executor.execute(new RecorderTask(this, 4, observer));
    }

    /** The value, already there. */
    public static final class Value {
        public final Object b;

        Value(Object b) {
            this.b = b;
        }
    }
}
