/*
 * A final title and body set once; both are Strings, so reversed arguments compile unnoticed.
 */
package detection.parcel;

import android.os.Parcelable;

public final class TitleBodyRecord {
    public static final Parcelable.Creator<TitleBodyRecord> CREATOR = new ParcelCreator(25);
    public final String title;
    public final String body;

    public TitleBodyRecord(String title, String body) {
        this.title = title;
        this.body = body;
    }
}
