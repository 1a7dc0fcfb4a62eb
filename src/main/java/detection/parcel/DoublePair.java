/*
 * Two mutable doubles starting at 0.0, with a CREATOR built by ParcelCreator.
 */
package detection.parcel;

import android.os.Parcelable;

public final class DoublePair {
    public static final Parcelable.Creator<DoublePair> CREATOR = new ParcelCreator(1);
    public double first;
    public double second;
}
