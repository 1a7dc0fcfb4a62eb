/*
 * Keeps the expected key count and a store that is null before the first header.
 */
package holder;

/** Headers by name, several values a name; the store is made on the first header. */
public class HeaderBag {
    public final int expectedKeys;
    public Object store;

    public HeaderBag(int expectedKeys) {
        this.expectedKeys = expectedKeys;
    }
}
