/*
 * An immutable record of a connection callback's values. The constructor stores the binder and
 * outcome as given. CREATOR is the ParcelCreator made with 1, which rebuilds the record from a
 * Parcel.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcelable;
import connection.ConnectionOutcome;

public final class CallbackParams {
    public static final Parcelable.Creator<CallbackParams> CREATOR = new ParcelCreator(1);
    public final int version;
    public final IBinder binder;
    public final ConnectionOutcome outcome;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public CallbackParams(int version, IBinder binder, ConnectionOutcome outcome, boolean firstFlag, boolean secondFlag) {
        this.version = version;
        this.binder = binder;
        this.outcome = outcome;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }
}
