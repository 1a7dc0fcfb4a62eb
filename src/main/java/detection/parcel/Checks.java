package detection.parcel;

/** Precondition checks. */
public final class Checks {
    private Checks() {
    }

    /** Throws IllegalStateException with the message when the condition fails. */
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
