/*
 * An immutable record of a version, two flags and two ints. CREATOR is the ParcelCreator made with
 * 2, which rebuilds the record from a Parcel.
 */
package app.parcel;

import android.os.Parcelable;

public final class FlagsParams {
    public static final Parcelable.Creator<FlagsParams> CREATOR = new ParcelCreator(2);
    public final int version;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int firstValue;
    public final int secondValue;

    public FlagsParams(int version, boolean firstFlag, boolean secondFlag, int firstValue, int secondValue) {
        this.version = version;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
