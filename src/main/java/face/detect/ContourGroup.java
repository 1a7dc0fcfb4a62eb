/*
 * A list-based contour: the points in an ArrayList plus a type, created from a Parcel by its
 * CREATOR, ParcelCreator kind 4.
 */
package face.detect;

import android.graphics.PointF;
import android.os.Parcelable;
import java.util.ArrayList;

public final class ContourGroup {
    public static final Parcelable.Creator<ContourGroup> CREATOR = new ParcelCreator(4);
    public final ArrayList<PointF> points;
    public final int type;

    public ContourGroup(ArrayList<PointF> points, int type) {
        this.points = points;
        this.type = type;
    }
}
