// Stand-in for Play services' location availability value.
package com.google.android.gms.location;

public final class LocationAvailability {
}
