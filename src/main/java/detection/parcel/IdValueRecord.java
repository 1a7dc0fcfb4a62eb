/*
 * A final number and text pair; nothing checks the text, so it may be null.
 */
package detection.parcel;

import android.os.Parcelable;

public final class IdValueRecord {
    public static final Parcelable.Creator<IdValueRecord> CREATOR = new ParcelCreator(23);
    public final int number;
    public final String text;

    public IdValueRecord(int number, String text) {
        this.number = number;
        this.text = text;
    }
}
