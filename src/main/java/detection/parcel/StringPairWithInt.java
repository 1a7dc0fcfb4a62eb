/*
 * Two mutable strings plus a number defaulting to 0; it does not extend StringPair.
 */
package detection.parcel;

import android.os.Parcelable;

public final class StringPairWithInt {
    public static final Parcelable.Creator<StringPairWithInt> CREATOR = new ParcelCreator(6);
    public String first;
    public String second;
    public int number;
}
