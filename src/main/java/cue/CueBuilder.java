/*
 * Mutable cue fields with unset defaults; build can be called repeatedly and makes a new Cue from
 * the current values each time.
 */
package cue;

import android.graphics.Bitmap;
import android.text.Layout;

public final class CueBuilder {
    public CharSequence text;
    public Bitmap bitmap;
    public Layout.Alignment textAlignment;
    public float line = Cue.DIMEN_UNSET;
    public int lineType = Cue.LINE_TYPE_FRACTION;
    public float position = Cue.DIMEN_UNSET;
    public float size = Cue.DIMEN_UNSET;

    public Cue build() {
        return new Cue(this);
    }
}
