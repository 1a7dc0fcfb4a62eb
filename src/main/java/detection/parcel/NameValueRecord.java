/*
 * A final name and value set by the constructor; both are strings, so swapped arguments compile
 * without complaint.
 */
package detection.parcel;

import android.os.Parcelable;

public final class NameValueRecord {
    public static final Parcelable.Creator<NameValueRecord> CREATOR = new ParcelCreator(24);
    public final String name;
    public final String value;

    public NameValueRecord(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
