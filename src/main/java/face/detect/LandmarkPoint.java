/*
 * A landmark held as a type and a PointF; the PointF is stored, not copied, so later changes to it
 * show here.
 */
package face.detect;

import android.graphics.PointF;
import android.os.Parcelable;

public final class LandmarkPoint {
    public static final Parcelable.Creator<LandmarkPoint> CREATOR = new ParcelCreator(7);
    public final int type;
    public final PointF position;

    public LandmarkPoint(int type, PointF position) {
        this.type = type;
        this.position = position;
    }
}
