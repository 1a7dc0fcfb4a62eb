/*
 * Five mutable texts and two FlagsRecord references, all null until assigned, so check the flags
 * before reading them.
 */
package detection.parcel;

import android.os.Parcelable;

public final class LabelGroup {
    public static final Parcelable.Creator<LabelGroup> CREATOR = new ParcelCreator(12);
    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
    public FlagsRecord firstFlags;
    public FlagsRecord secondFlags;
}
