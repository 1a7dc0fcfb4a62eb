/*
 * Immutable flags telling, for each provider, whether it is present and whether it is usable. The
 * constructor takes the three usable flags first and then the three present ones; all six are
 * booleans, so a wrong order still compiles. Parceling goes through ParcelCreator built with 11.
 */
package location;

import android.os.Parcelable;
import app.parcel.ParcelCreator;

public final class SettingsStates {
    public static final Parcelable.Creator<SettingsStates> CREATOR = new ParcelCreator(11);
    public final boolean gpsUsable;
    public final boolean networkUsable;
    public final boolean bleUsable;
    public final boolean gpsPresent;
    public final boolean networkPresent;
    public final boolean blePresent;

    public SettingsStates(boolean gpsUsable, boolean networkUsable, boolean bleUsable, boolean gpsPresent, boolean networkPresent, boolean blePresent) {
        this.gpsUsable = gpsUsable;
        this.networkUsable = networkUsable;
        this.bleUsable = bleUsable;
        this.gpsPresent = gpsPresent;
        this.networkPresent = networkPresent;
        this.blePresent = blePresent;
    }
}
