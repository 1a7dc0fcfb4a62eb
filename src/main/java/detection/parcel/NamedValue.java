/*
 * Mutable name and value strings, both null until assigned.
 */
package detection.parcel;

import android.os.Parcelable;

public final class NamedValue {
    public static final Parcelable.Creator<NamedValue> CREATOR = new ParcelCreator(5);
    public String name;
    public String value;
}
