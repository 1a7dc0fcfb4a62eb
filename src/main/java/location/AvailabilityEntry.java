/*
 * Immutable pair of statuses with their two long times. Parceling is done by the shared
 * ParcelCreator, built with 12, and not by code here.
 */
package location;

import android.os.Parcelable;
import app.parcel.ParcelCreator;

public final class AvailabilityEntry {
    public static final Parcelable.Creator<AvailabilityEntry> CREATOR = new ParcelCreator(12);
    public final int firstStatus;
    public final int secondStatus;
    public final long firstTime;
    public final long secondTime;

    public AvailabilityEntry(int firstStatus, int secondStatus, long firstTime, long secondTime) {
        this.firstStatus = firstStatus;
        this.secondStatus = secondStatus;
        this.firstTime = firstTime;
        this.secondTime = secondTime;
    }
}
