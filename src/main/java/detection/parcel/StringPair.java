/*
 * Two mutable strings, null until assigned, with their own CREATOR.
 */
package detection.parcel;

import android.os.Parcelable;

public final class StringPair {
    public static final Parcelable.Creator<StringPair> CREATOR = new ParcelCreator(4);
    public String first;
    public String second;
}
