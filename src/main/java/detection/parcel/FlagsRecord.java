/*
 * Six ints, a flag and a text, all mutable and defaulting to 0, false and null.
 */
package detection.parcel;

import android.os.Parcelable;

public final class FlagsRecord {
    public static final Parcelable.Creator<FlagsRecord> CREATOR = new ParcelCreator(11);
    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;
    public int sixth;
    public boolean flag;
    public String text;
}
