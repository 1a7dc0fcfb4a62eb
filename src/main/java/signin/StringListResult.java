/*
 * Immutable holder of a text and a list of strings; the list is stored as given, not copied, and
 * stays mutable.
 */
package signin;

import java.util.ArrayList;

public final class StringListResult {
    public final String text;
    public final ArrayList<String> values;

    public StringListResult(String text, ArrayList<String> values) {
        this.text = text;
        this.values = values;
    }
}
