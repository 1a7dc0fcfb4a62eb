// Stand-in for Play services' tagged-field parcel reader: object headers, typed field reads, skips.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Every check here throws IllegalArgumentException. Play services' SafeParcelReader throws its own
 * SafeParcelReader.ParseException instead, which is a RuntimeException but not an
 * IllegalArgumentException, so code catching that type sees none of these failures.
 */
public final class id_2 {
    private id_2() {}

    /** Field size: the high 16 bits of the header, or the int after it when they are all set. */
    public static int p(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    /** Reads the object header (id 20293) and returns the position where the object ends. */
    public static int r(Parcel parcel) {
        int header = parcel.readInt();
        int size = p(parcel, header);
        int start = parcel.dataPosition();
        if ((char) header != 20293) {
            throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalArgumentException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /** Closes an object: every field must have been read up to its end. */
    public static void i(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
    }

    public static void q(Parcel parcel, int header) {
        int size = p(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    private static void fixed(Parcel parcel, int header, int expected) {
        int size = p(parcel, header);
        if (size != expected) {
            throw new IllegalArgumentException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    public static int n(Parcel parcel, int header) {
        fixed(parcel, header, 4);
        return parcel.readInt();
    }

    public static boolean j(Parcel parcel, int header) {
        return n(parcel, header) != 0;
    }

    public static float l(Parcel parcel, int header) {
        fixed(parcel, header, 4);
        return parcel.readFloat();
    }

    public static long o(Parcel parcel, int header) {
        fixed(parcel, header, 8);
        return parcel.readLong();
    }

    public static double k(Parcel parcel, int header) {
        fixed(parcel, header, 8);
        return parcel.readDouble();
    }

    /** Reads a variable-size field with reader, then moves to the field's end; an empty field is null. */
    private static <T> T field(Parcel parcel, int header, java.util.function.Function<Parcel, T> reader) {
        int size = p(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = reader.apply(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static String e(Parcel parcel, int header) {
        return field(parcel, header, Parcel::readString);
    }

    public static Bundle a(Parcel parcel, int header) {
        return field(parcel, header, Parcel::readBundle);
    }

    public static byte[] b(Parcel parcel, int header) {
        return field(parcel, header, Parcel::createByteArray);
    }

    public static int[] c(Parcel parcel, int header) {
        return field(parcel, header, Parcel::createIntArray);
    }

    public static String[] f(Parcel parcel, int header) {
        return field(parcel, header, Parcel::createStringArray);
    }

    public static IBinder m(Parcel parcel, int header) {
        return field(parcel, header, Parcel::readStrongBinder);
    }

    public static <T> T d(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return field(parcel, header, creator::createFromParcel);
    }

    public static <T> T[] g(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return field(parcel, header, in -> in.createTypedArray(creator));
    }

    public static <T> ArrayList<T> h(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return field(parcel, header, in -> in.createTypedArrayList(creator));
    }
}
