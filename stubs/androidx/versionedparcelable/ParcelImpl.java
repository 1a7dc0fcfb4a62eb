// Stand-in for androidx's ParcelImpl: the value a parcel carries, read back from it.
package androidx.versionedparcelable;

import android.os.Parcel;

public final class ParcelImpl {
    public final Object value;

    public ParcelImpl(Parcel parcel) {
        // Reads a plain value; androidx ParcelImpl reads a VersionedParcelable.
        value = parcel.readValue(ParcelImpl.class.getClassLoader());
    }
}
