/*
 * A fixed grouping of a StringBundle, two texts and four arrays, set once by the constructor in
 * field order. The arrays are stored as passed, so later changes the caller makes to them show
 * through. firstText and secondText share a type, so swapping them at a call site still compiles.
 */
package detection.parcel;

import android.os.Parcelable;

public final class GroupedRecord {
    public static final Parcelable.Creator<GroupedRecord> CREATOR = new ParcelCreator(18);
    public final StringBundle stringBundle;
    public final String firstText;
    public final String secondText;
    public final IdValueRecord[] idValueRecords;
    public final LabelRecord[] labelRecords;
    public final String[] strings;
    public final CategoryList[] categoryLists;

    public GroupedRecord(StringBundle stringBundle, String firstText, String secondText, IdValueRecord[] idValueRecords, LabelRecord[] labelRecords, String[] strings, CategoryList[] categoryLists) {
        this.stringBundle = stringBundle;
        this.firstText = firstText;
        this.secondText = secondText;
        this.idValueRecords = idValueRecords;
        this.labelRecords = labelRecords;
        this.strings = strings;
        this.categoryLists = categoryLists;
    }
}
