/*
 * Stores items in a fixed array handed over through the package-private constructor; get leaves
 * bounds checking to the array, which throws ArrayIndexOutOfBoundsException.
 */
package app.collect;

/** An ImmutableSeq backed by an array. */
public final class RegularSeq<E> extends ImmutableSeq<E> {
    public static final RegularSeq<Object> EMPTY = new RegularSeq<>(new Object[0]);

    private final Object[] items;

    RegularSeq(Object[] items) {
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
