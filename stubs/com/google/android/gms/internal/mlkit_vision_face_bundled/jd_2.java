// Stand-in for Play services' tagged-field parcel writer: object headers and typed field writes that id_2 reads.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class jd_2 {
    private jd_2() {}

    /** Writes the header of a fixed-size field: the size in the high 16 bits, the id in the low. */
    public static void l(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }

    /** Starts a variable-size field (or an object, id 20293); returns its start for k. */
    public static int j(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Ends what j started: writes its size before its start. */
    public static void k(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /**
     * A null value writes nothing at all. Play services' SafeParcelWriter methods take a writeNull
     * flag that, when set, writes an empty field instead.
     */
    public static void f(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = j(parcel, id);
            parcel.writeString(value);
            k(parcel, start);
        }
    }

    public static void c(Parcel parcel, int id, IBinder value) {
        if (value != null) {
            int start = j(parcel, id);
            parcel.writeStrongBinder(value);
            k(parcel, start);
        }
    }

    public static void a(Parcel parcel, int id, Bundle value) {
        if (value != null) {
            int start = j(parcel, id);
            parcel.writeBundle(value);
            k(parcel, start);
        }
    }

    public static void e(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = j(parcel, id);
            value.writeToParcel(parcel, flags);
            k(parcel, start);
        }
    }

    public static void h(Parcel parcel, int id, Parcelable[] value, int flags) {
        if (value != null) {
            int start = j(parcel, id);
            parcel.writeTypedArray(value, flags);
            k(parcel, start);
        }
    }
}
