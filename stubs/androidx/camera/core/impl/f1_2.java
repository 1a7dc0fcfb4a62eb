// Stand-in for a camera library task on three values (a, b, c), picked by kind: 5 stores a scheduled event.
package androidx.camera.core.impl;

import scheduling.Backend;

public class f1_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public f1_2(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((Backend) a).getStored().add(new kotlin.Pair<>(b, c));
    }
}
