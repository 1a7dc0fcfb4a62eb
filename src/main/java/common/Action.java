/*
 * Takes one untyped value and returns nothing, so any effect happens through side effects.
 */
package common;

/** Something done with one value. */
public interface Action {
    void invoke(Object value);
}
