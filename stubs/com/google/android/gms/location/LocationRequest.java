// Stand-in for Play services' LocationRequest: the request's settings as read from a parcel.
package com.google.android.gms.location;

import android.os.Parcelable;
import android.os.WorkSource;

import app.parcel.ParcelCreator;
import identity.CallerIdentity;

public final class LocationRequest {
    public static final Parcelable.Creator<LocationRequest> CREATOR = new ParcelCreator(7);
    public final int priority;
    public final long interval;
    public final long minUpdateInterval;
    public final long maxUpdateDelay;
    public final long expireAt;
    public final long durationMillis;
    public final int maxUpdates;
    public final float minUpdateDistance;
    public final boolean waitForAccurateLocation;
    public final long maxUpdateAge;
    public final int granularity;
    public final int throttleBehavior;
    public final boolean bypass;
    public final WorkSource workSource;
    public final CallerIdentity identity;

    /**
     * Stores each value unchecked, while Play services' LocationRequest.Builder rejects values
     * such as a negative interval before a request is built.
     */
    public LocationRequest(int priority, long interval, long minUpdateInterval, long maxUpdateDelay, long expireAt, long durationMillis, int maxUpdates, float minUpdateDistance, boolean waitForAccurateLocation, long maxUpdateAge, int granularity, int throttleBehavior, boolean bypass, WorkSource workSource, CallerIdentity identity) {
        this.priority = priority;
        this.interval = interval;
        this.minUpdateInterval = minUpdateInterval;
        this.maxUpdateDelay = maxUpdateDelay;
        this.expireAt = expireAt;
        this.durationMillis = durationMillis;
        this.maxUpdates = maxUpdates;
        this.minUpdateDistance = minUpdateDistance;
        this.waitForAccurateLocation = waitForAccurateLocation;
        this.maxUpdateAge = maxUpdateAge;
        this.granularity = granularity;
        this.throttleBehavior = throttleBehavior;
        this.bypass = bypass;
        this.workSource = workSource;
        this.identity = identity;
    }
}
