/*
 * An AtomicInteger in which count() reads the current value through get().
 */
package stats;

import java.util.concurrent.atomic.AtomicInteger;

/** A thread-safe count. */
public class Counter extends AtomicInteger {
    public int count() {
        return get();
    }
}
