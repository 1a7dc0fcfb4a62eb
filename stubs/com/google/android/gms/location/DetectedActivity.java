// Stand-in for Play services' DetectedActivity: an activity type and its confidence.
package com.google.android.gms.location;

import android.os.Parcelable;

import app.parcel.ParcelCreator;

public final class DetectedActivity {
    public static final Parcelable.Creator<DetectedActivity> CREATOR = new ParcelCreator(16);
    public final int type;
    public final int confidence;

    public DetectedActivity(int type, int confidence) {
        this.type = type;
        this.confidence = confidence;
    }
}
