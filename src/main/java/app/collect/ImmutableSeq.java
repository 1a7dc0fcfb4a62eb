/*
 * Builds immutable lists through copyOf or of, both of which reject null items with
 * NullPointerException before any list is made; RegularSeq stores the items and SeqCursor walks
 * them.
 */
package app.collect;

import java.util.AbstractList;
import java.util.Collection;
import java.util.ListIterator;
import java.util.Objects;

/** A list that can't be changed and holds no nulls. */
public abstract class ImmutableSeq<E> extends AbstractList<E> {
    @SuppressWarnings("unchecked")
    public static <E> ImmutableSeq<E> copyOf(Collection<? extends E> items) {
        Object[] array = items.toArray();
        for (Object item : array) Objects.requireNonNull(item);
        // Every empty input shares the one EMPTY instance; the unchecked cast holds because it
        // stores no elements.
        return array.length == 0 ? (ImmutableSeq<E>) RegularSeq.EMPTY : new RegularSeq<>(array);
    }

    public static <E> ImmutableSeq<E> of(E item) {
        return new RegularSeq<>(new Object[]{Objects.requireNonNull(item)});
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        return new SeqCursor<>(this, index);
    }
}
