/*
 * Saved view state with a public enabled flag; the parcel constructor restores the parent's state.
 */
package widget;

import android.os.Parcel;
import android.view.AbsSavedState;

/** A toggle's saved state: the parent's state, then whether the toggle is on. */
public final class SavedToggleState extends AbsSavedState {
    public boolean enabled;

    public SavedToggleState(Parcel parcel) {
        super(parcel);
    }
}
