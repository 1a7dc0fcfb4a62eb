/*
 * A mutable number and text, 0 and null until assigned.
 */
package detection.parcel;

import android.os.Parcelable;

public final class IntStringRecord {
    public static final Parcelable.Creator<IntStringRecord> CREATOR = new ParcelCreator(3);
    public int number;
    public String text;
}
