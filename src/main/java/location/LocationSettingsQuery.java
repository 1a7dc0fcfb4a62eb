/*
 * Options for a location settings check; requests is a raw ArrayList held as passed, not copied.
 */
package location;

import java.util.ArrayList;

public final class LocationSettingsQuery {
    public final ArrayList requests;
    public final boolean alwaysShow;
    public final boolean needBle;

    public LocationSettingsQuery(ArrayList requests, boolean alwaysShow, boolean needBle) {
        this.requests = requests;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
    }
}
