/*
 * A mutable id plus three texts, defaulting to 0 and null until set.
 */
package detection.parcel;

import android.os.Parcelable;

public final class IdentifiedText {
    public static final Parcelable.Creator<IdentifiedText> CREATOR = new ParcelCreator(0);
    public int id;
    public String firstText;
    public String secondText;
    public String thirdText;
}
