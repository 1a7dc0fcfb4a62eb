/*
 * Parcelable value naming the app behind a request. writeToParcel writes the uid and then the
 * package name, and CREATOR reads them back in that order, so both sides must change together.
 */
package identity;

import android.os.Parcel;
import android.os.Parcelable;

/** The app a request is made for: its uid and package name. */
public final class CallerIdentity extends n8.a_2 {
    public static final Parcelable.Creator<CallerIdentity> CREATOR = new Parcelable.Creator<CallerIdentity>() {
        @Override
        public CallerIdentity createFromParcel(Parcel parcel) {
            // A package name written as null comes back as null from readString.
            return new CallerIdentity(parcel.readInt(), parcel.readString());
        }

        @Override
        public CallerIdentity[] newArray(int size) {
            return new CallerIdentity[size];
        }
    };
    public final int uid;
    public final String packageName;

    public CallerIdentity(int uid, String packageName) {
        this.uid = uid;
        this.packageName = packageName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(uid);
        parcel.writeString(packageName);
    }
}
