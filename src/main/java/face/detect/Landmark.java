/*
 * Parcels its four values in declaration order, each after its own jd_2 tag call, between two
 * calls that share the start value.
 */
package face.detect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_face_bundled.jd_2;

public final class Landmark extends n8.a_2 {
    public static final Parcelable.Creator<Landmark> CREATOR = new ParcelCreator(3);
    public final int id;
    public final float x;
    public final float y;
    public final int type;

    /**
     * x and y are stored as given, with no check against any image size.
     */
    public Landmark(int id, float x, float y, int type) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.type = type;
    }

    // Tags 1 to 4, as ParcelCreator kind 3 reads them.
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = jd_2.j(parcel, 20293);
        jd_2.l(parcel, 1, 4);
        parcel.writeInt(id);
        jd_2.l(parcel, 2, 4);
        parcel.writeFloat(x);
        jd_2.l(parcel, 3, 4);
        parcel.writeFloat(y);
        jd_2.l(parcel, 4, 4);
        parcel.writeInt(type);
        // Takes the start value from the opening call, so the two calls must stay paired around
        // all four fields.
        jd_2.k(parcel, start);
    }
}
