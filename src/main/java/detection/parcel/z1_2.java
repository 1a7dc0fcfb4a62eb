package detection.parcel;

/** The state check under its second name: f(message, condition) is Checks.checkState. */
public final class z1_2 {
    private z1_2() {
    }

    public static void f(String message, boolean condition) {
        Checks.checkState(message, condition);
    }
}
