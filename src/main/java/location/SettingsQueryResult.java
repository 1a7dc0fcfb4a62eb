/*
 * Pairs a Play services Status with the settings states it reports on.
 */
package location;

import com.google.android.gms.common.api.Status;

public final class SettingsQueryResult {
    public final Status status;
    public final SettingsStates states;

    public SettingsQueryResult(Status status, SettingsStates states) {
        this.status = status;
        this.states = states;
    }
}
