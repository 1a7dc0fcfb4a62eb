// Stand-in for Play services' location callback, told of location results and availability.
package com.google.android.gms.location;

/**
 * Declares no onLocationResult, unlike Play services' LocationCallback.
 */
public abstract class LocationCallback {
    public void onLocationAvailability(LocationAvailability availability) {
    }
}
