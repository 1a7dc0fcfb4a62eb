/*
 * Uses double-checked locking: once a value exists, the volatile read skips the lock, and the
 * factory runs at most once under the lock before it is dropped.
 */
package app.components;

import java.util.function.Supplier;

/** A value made by its factory on the first get() and kept after that. */
public final class Lazy {
    private Supplier<?> factory;
    private volatile Object value;

    public Lazy(Supplier<?> factory) {
        this.factory = factory;
    }

    public Object get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = factory.get();
                    factory = null;
                }
            }
        }
        return value;
    }
}
