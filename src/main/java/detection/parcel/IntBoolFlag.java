/*
 * A mutable int and boolean, defaulting to 0 and false.
 */
package detection.parcel;

public final class IntBoolFlag {
    public int value;
    public boolean flag;
}
