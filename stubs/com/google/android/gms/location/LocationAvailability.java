// Stand-in for Play services' LocationAvailability: the status fields read from a parcel.
package com.google.android.gms.location;

import location.AvailabilityEntry;

/**
 * Unlike Play services' class, offers no isLocationAvailable(), only the raw fields.
 */
public final class LocationAvailability {
    public final int status;
    public final int firstStatus;
    public final int secondStatus;
    public final long time;
    public final AvailabilityEntry[] entries;

    public LocationAvailability(int status, int firstStatus, int secondStatus, long time, AvailabilityEntry[] entries) {
        this.status = status;
        this.firstStatus = firstStatus;
        this.secondStatus = secondStatus;
        this.time = time;
        this.entries = entries;
    }
}
