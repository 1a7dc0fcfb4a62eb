// Stand-in for the lifecycle library's live data: a value and the observers that follow it.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class c0_2<T> {
    public final List<Object> observers = new ArrayList<>();
    protected T value;

    /** Adds an observer that follows every change. */
    public void f(Object observer) {
        // Only stored; never called here, unlike LiveData.
        observers.add(observer);
    }

    public void j(Object observer) {
        observers.remove(observer);
    }

    public T d() {
        return value;
    }
}
