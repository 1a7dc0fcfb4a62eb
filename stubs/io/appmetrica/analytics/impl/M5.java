// Stand-in for an analytics library's task held back by an activation barrier: a() releases it.
package io.appmetrica.analytics.impl;

public final class M5 {
    public boolean released;

    public static void a(M5 task) {
        task.released = true;
    }
}
