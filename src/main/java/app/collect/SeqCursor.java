/*
 * Walks a list with an index that sits between elements: next returns the item at index and then
 * advances, while previous steps back first and then returns. Starting at index 2 of a three-item
 * list, next gives the third item and moves index to 3, so hasNext turns false. Every change
 * throws UnsupportedOperationException.
 */
package app.collect;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/** A read-only cursor over a list. */
public class SeqCursor<E> implements ListIterator<E> {
    private final List<E> items;
    private int index;

    SeqCursor(List<E> items, int index) {
        this.items = items;
        this.index = index;
    }

    @Override public boolean hasNext() { return index < items.size(); }
    @Override public boolean hasPrevious() { return index > 0; }
    @Override public int nextIndex() { return index; }
    @Override public int previousIndex() { return index - 1; }

    @Override
    public E next() {
        if (!hasNext()) throw new NoSuchElementException();
        return items.get(index++);
    }

    @Override
    public E previous() {
        if (!hasPrevious()) throw new NoSuchElementException();
        return items.get(--index);
    }

    @Override public void remove() { throw new UnsupportedOperationException(); }
    @Override public void set(E e) { throw new UnsupportedOperationException(); }
    @Override public void add(E e) { throw new UnsupportedOperationException(); }
}
