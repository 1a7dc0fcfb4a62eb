/*
 * A mutable number and string array; the array is held by reference.
 */
package detection.parcel;

import android.os.Parcelable;

public final class StringArrayHolder {
    public static final Parcelable.Creator<StringArrayHolder> CREATOR = new ParcelCreator(9);
    public int number;
    public String[] strings;
}
