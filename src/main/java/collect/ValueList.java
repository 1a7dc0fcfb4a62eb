/*
 * An ArrayList of strings; the constructor argument presets capacity, and a negative one makes
 * ArrayList throw.
 */
package collect;

import java.util.ArrayList;

/** The values stored under one key, in arrival order. */
public class ValueList extends ArrayList<String> {
    public ValueList(int expectedSize) {
        super(expectedSize);
    }
}
