// Stand-in for Play services' Status: a status code and message carried in a parcel, and an optional resolution.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class Status extends n8.a_2 {
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            return new Status(parcel.readInt(), parcel.readString());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
    public final int statusCode;
    public final String statusMessage;
    /** The status code again, under the name the location code reads. */
    public final int a;
    /** What resolves the status, when it can be resolved. */
    public final PendingIntent c;

    public Status(int statusCode, String statusMessage) {
        this(statusCode, statusMessage, null);
    }

    public Status(int statusCode, String statusMessage, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.a = statusCode;
        this.c = resolution;
    }

    /**
     * Parcels only the code and message, so the resolution is lost; Play services' Status also
     * parcels its PendingIntent.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(statusCode);
        parcel.writeString(statusMessage);
    }
}
