/*
 * A single untyped getter; callers cast the returned Object themselves.
 */
package supplier;

/** Supplies a resolved value. */
public interface ValueSupplier {
    Object get();
}
