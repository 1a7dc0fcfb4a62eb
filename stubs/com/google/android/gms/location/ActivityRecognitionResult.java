// Stand-in for Play services' ActivityRecognitionResult: activities, times, code and extras set by its reader.
package com.google.android.gms.location;

import android.os.Bundle;

import java.util.List;

/**
 * Not Parcelable in this stub, unlike Play services' class.
 */
public final class ActivityRecognitionResult {
    public List a;
    public long b;
    public long c;
    public int d;
    public Bundle e;
}
