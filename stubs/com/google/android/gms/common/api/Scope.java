// Stand-in for Play services' Scope: an access scope named by its uri, carried in a parcel.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Scope extends n8.a_2 {
    public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
        @Override
        public Scope createFromParcel(Parcel parcel) {
            return new Scope(parcel.readString());
        }

        @Override
        public Scope[] newArray(int size) {
            return new Scope[size];
        }
    };
    public final String uri;

    /**
     * Accepts a null or empty uri, unlike Play services' Scope, which rejects it.
     */
    public Scope(String uri) {
        this.uri = uri;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(uri);
    }
}
