/*
 * Carries a status code and message across a Parcel, with CREATOR reading back exactly what
 * writeToParcel wrote.
 */
package connection;

import android.os.Parcel;
import android.os.Parcelable;

/** The outcome of a connection attempt: a status code and its message. */
public final class ConnectionOutcome extends n8.a_2 {
    public static final Parcelable.Creator<ConnectionOutcome> CREATOR = new Parcelable.Creator<ConnectionOutcome>() {
        @Override
        public ConnectionOutcome createFromParcel(Parcel parcel) {
            // Reads the int and then the string, the order writeToParcel writes them; swapping
            // either side garbles both fields.
            return new ConnectionOutcome(parcel.readInt(), parcel.readString());
        }

        @Override
        public ConnectionOutcome[] newArray(int size) {
            // Gives typed arrays for Parcel array reads; the elements start null.
            return new ConnectionOutcome[size];
        }
    };
    public final int code;
    public final String message;

    public ConnectionOutcome(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(code);
        parcel.writeString(message);
    }
}
