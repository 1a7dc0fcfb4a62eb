// Stand-in for the lifecycle library's process owner: counts started (a) and resumed (b) activities.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class ProcessLifecycleOwner {
    public int a;
    public int b;
    /** Pause sent (c), stop sent (d). */
    public boolean c = true;
    public boolean d = true;
    public final Registry f = new Registry();

    /** Hands the process's lifecycle events on. */
    public static final class Registry {
        public final List<Lifecycle.Event> events = new ArrayList<>();

        public void e(Lifecycle.Event event) {
            // Only records it; LifecycleRegistry also moves state and notifies observers.
            events.add(event);
        }
    }
}
