/*
 * A Parcelable pair of a name and a version, rebuilt by CREATOR in the order writeToParcel writes
 * them.
 */
package connection;

import android.os.Parcel;
import android.os.Parcelable;

/** A named feature of an API and its version. */
public final class FeatureInfo extends n8.a_2 {
    public static final Parcelable.Creator<FeatureInfo> CREATOR = new Parcelable.Creator<FeatureInfo>() {
        @Override
        public FeatureInfo createFromParcel(Parcel parcel) {
            // String then long, matching writeToParcel; a null name comes back as null.
            return new FeatureInfo(parcel.readString(), parcel.readLong());
        }

        @Override
        public FeatureInfo[] newArray(int size) {
            // Gives typed arrays for Parcel reads; the entries start null.
            return new FeatureInfo[size];
        }
    };
    public final String name;
    public final long version;

    public FeatureInfo(String name, long version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeLong(version);
    }
}
