/*
 * Two final doubles that the constructor stores as given, with no ordering check.
 */
package detection.parcel;

import android.os.Parcelable;

public final class DoubleRange {
    public static final Parcelable.Creator<DoubleRange> CREATOR = new ParcelCreator(21);
    public final double first;
    public final double second;

    public DoubleRange(double first, double second) {
        this.first = first;
        this.second = second;
    }
}
