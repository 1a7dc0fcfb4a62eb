/*
 * A final id with three texts, set in argument order; the three texts share a type, so swapped
 * arguments compile silently.
 */
package detection.parcel;

import android.os.Parcelable;

public final class LabelRecord {
    public static final Parcelable.Creator<LabelRecord> CREATOR = new ParcelCreator(20);
    public final int id;
    public final String firstText;
    public final String secondText;
    public final String thirdText;

    public LabelRecord(int id, String firstText, String secondText, String thirdText) {
        this.id = id;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
