/*
 * Holds only a constant; the private constructor prevents instances.
 */
package face.detect;

/** Version of the parcels sent to the face detector service. */
public final class ParcelVersion {
    public static final int value = 1;

    private ParcelVersion() {}
}
