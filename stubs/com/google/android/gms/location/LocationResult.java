// Stand-in for Play services' LocationResult: the locations read from a parcel.
package com.google.android.gms.location;

import java.util.Collections;
import java.util.List;

public final class LocationResult {
    /** The locations of a result whose parcel holds none. */
    public static final List b = Collections.emptyList();
    public final List locations;

    public LocationResult(List locations) {
        this.locations = locations;
    }
}
