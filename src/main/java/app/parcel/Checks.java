/*
 * A static-only helper whose private constructor prevents instances. check uses its message as
 * given, with no formatting.
 */
package app.parcel;

public final class Checks {
    private Checks() {}

    /** Throws IllegalArgumentException with message unless condition holds. */
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
