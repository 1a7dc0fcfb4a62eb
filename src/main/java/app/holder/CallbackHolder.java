/*
 * An immutable pair of objects. Which one is the error consumer and which the target depends only
 * on argument order.
 */
package app.holder;

/** A callback made of two parts: its error consumer (first) and the object it reports to (second). */
public final class CallbackHolder {
    public final Object first;
    public final Object second;

    public CallbackHolder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
