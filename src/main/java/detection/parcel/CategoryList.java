/*
 * A fixed number plus a string array; the array is the caller's own, so later edits to it show
 * here.
 */
package detection.parcel;

import android.os.Parcelable;

public final class CategoryList {
    public static final Parcelable.Creator<CategoryList> CREATOR = new ParcelCreator(13);
    public final int number;
    public final String[] strings;

    public CategoryList(int number, String[] strings) {
        this.number = number;
        this.strings = strings;
    }
}
