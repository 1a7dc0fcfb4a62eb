/*
 * Seven mutable strings, null until assigned; StringBundle also holds seven strings, but as final
 * fields.
 */
package detection.parcel;

import android.os.Parcelable;

public final class SevenStringRecord {
    public static final Parcelable.Creator<SevenStringRecord> CREATOR = new ParcelCreator(2);
    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
    public String sixth;
    public String seventh;
}
