/*
 * Adds nothing to ValueList; the size presets capacity only, so the list still starts empty.
 */
package collect;

/** A value list backed by an array sized for the expected count. */
public class ArrayValues extends ValueList {
    public ArrayValues(int expectedSize) {
        super(expectedSize);
    }
}
