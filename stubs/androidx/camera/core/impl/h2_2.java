// Stand-in for CameraX's quirk settings holder: one shared, observable settings value.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class h2_2 {
    public static final h2_2 c = new h2_2();

    public final Observable a = new Observable();

    public static final class Observable {
        private QuirkSettings value = new QuirkSettings(true, Collections.emptySet(), Collections.emptySet());
        private final List<Object[]> observers = new ArrayList<>();

        /** Adds an observer; it gets the current value at once, then every new one, on its executor. */
        public synchronized void k(Executor executor, g2_2 observer) {
            observers.add(new Object[] {executor, observer});
            QuirkSettings current = value;
            executor.execute(() -> observer.onNewData(current));
        }

        public synchronized void set(QuirkSettings settings) {
            value = settings;
            for (Object[] entry : observers) {
                g2_2 observer = (g2_2) entry[1];
                ((Executor) entry[0]).execute(() -> observer.onNewData(settings));
            }
        }
    }
}
