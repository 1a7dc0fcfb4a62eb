package common;

public final class Util {
    /** The log tag of the common helpers. */
    public static final String label = "Util";
}
