/*
 * Supplier interface with one no-argument get that returns an untyped value.
 */
package inject;

/** Provides a value on each call. */
public interface ObjectSource {
    Object get();
}
