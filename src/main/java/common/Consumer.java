/*
 * Same shape as Action: one untyped value in, nothing back, called once per value.
 */
package common;

/** Receives values one at a time. */
public interface Consumer {
    void accept(Object value);
}
