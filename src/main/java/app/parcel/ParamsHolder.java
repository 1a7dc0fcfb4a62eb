/*
 * An immutable record nesting a FlagsParams with two flags, two int arrays and a value. CREATOR is
 * the ParcelCreator made with 4. The arrays are stored as given, so later changes by the caller
 * show through.
 */
package app.parcel;

import android.os.Parcelable;

public final class ParamsHolder {
    public static final Parcelable.Creator<ParamsHolder> CREATOR = new ParcelCreator(4);
    public final FlagsParams flagsParams;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int[] firstValues;
    public final int value;
    public final int[] secondValues;

    public ParamsHolder(FlagsParams flagsParams, boolean firstFlag, boolean secondFlag, int[] firstValues, int value, int[] secondValues) {
        this.flagsParams = flagsParams;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstValues = firstValues;
        this.value = value;
        this.secondValues = secondValues;
    }
}
