/*
 * Writes points and then type to a Parcel, between two jd_2 calls that share the start value; its
 * CREATOR is ParcelCreator kind 0, so the writer and the reader must keep the same field order.
 */
package face.detect;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_face_bundled.jd_2;

public final class Contour extends n8.a_2 {
    public static final Parcelable.Creator<Contour> CREATOR = new ParcelCreator(0);
    public final PointF[] points;
    public final int type;

    public Contour(PointF[] points, int type) {
        this.points = points;
        this.type = type;
    }

    // Tags 2 and 3, as ParcelCreator kind 0 reads them.
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = jd_2.j(parcel, 20293);
        jd_2.h(parcel, 2, points, flags);
        jd_2.l(parcel, 3, 4);
        parcel.writeInt(type);
        // Takes the start value from the opening call, so the two calls must stay paired around
        // all the fields.
        jd_2.k(parcel, start);
    }
}
