/*
 * Two final strings and a count, stored as given; the count is not checked, so a negative one is
 * kept.
 */
package detection.parcel;

import android.os.Parcelable;

public final class LabelWithCount {
    public static final Parcelable.Creator<LabelWithCount> CREATOR = new ParcelCreator(26);
    public final String first;
    public final String second;
    public final int count;

    public LabelWithCount(String first, String second, int count) {
        this.first = first;
        this.second = second;
        this.count = count;
    }
}
