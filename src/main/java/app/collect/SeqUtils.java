/*
 * Offers list helpers; transform returns a lazy view that calls the function on every get, so
 * results are not cached and changes to the source list show through it.
 */
package app.collect;

import java.util.AbstractList;
import java.util.List;
import java.util.function.Function;

public final class SeqUtils {
    private SeqUtils() {}

    /** A view of the list with the function applied to each item as it is read. */
    public static <F, T> List<T> transform(List<F> items, Function<? super F, ? extends T> function) {
        return new AbstractList<T>() {
            @Override public T get(int index) { return function.apply(items.get(index)); }
            @Override public int size() { return items.size(); }
        };
    }
}
