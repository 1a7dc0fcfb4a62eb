// Stands in for Play services' location request.
package com.google.android.gms.location

class LocationRequest
