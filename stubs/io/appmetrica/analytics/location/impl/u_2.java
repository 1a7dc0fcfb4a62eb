// Stand-in for an analytics library's location reader: the last known location of its provider.
package io.appmetrica.analytics.location.impl;

import android.location.Location;
import android.location.LocationManager;

public final class u_2 {
    public final String provider;

    public u_2(String provider) {
        this.provider = provider;
    }

    public static Location a(u_2 reader, LocationManager manager) {
        return manager.getLastKnownLocation(reader.provider);
    }
}
