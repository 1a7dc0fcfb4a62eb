/*
 * A mutable holder of one SevenStringRecord, two texts and four arrays; every field starts null
 * and is filled one by one.
 */
package detection.parcel;

import android.os.Parcelable;

public final class CompositeRecord {
    public static final Parcelable.Creator<CompositeRecord> CREATOR = new ParcelCreator(14);
    public SevenStringRecord sevenStringRecord;
    public String firstText;
    public String secondText;
    public IntStringRecord[] intStringRecords;
    public IdentifiedText[] identifiedTexts;
    public String[] strings;
    public StringArrayHolder[] stringArrayHolders;
}
