/*
 * Carries six detector options through a Parcel. Each value follows its own jd_2 tag call, and the
 * whole block opens and closes with two calls that share the start value.
 */
package face.detect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_face_bundled.jd_2;

public final class DetectorOptions extends n8.a_2 {
    public static final Parcelable.Creator<DetectorOptions> CREATOR = new ParcelCreator(2);
    public final int mode;
    public final int landmark;
    public final int detectorMode;
    public final boolean classify;
    public final boolean tracking;
    public final float minFaceSize;

    /**
     * No checks are made: the values pass straight through, so an unsupported mode reaches the
     * parcel unchanged.
     */
    public DetectorOptions(int mode, int landmark, int detectorMode, boolean classify, boolean tracking, float minFaceSize) {
        this.mode = mode;
        this.landmark = landmark;
        this.detectorMode = detectorMode;
        this.classify = classify;
        this.tracking = tracking;
        this.minFaceSize = minFaceSize;
    }

    // Tags 2 to 7, as ParcelCreator kind 2 reads them.
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = jd_2.j(parcel, 20293);
        jd_2.l(parcel, 2, 4);
        parcel.writeInt(mode);
        jd_2.l(parcel, 3, 4);
        parcel.writeInt(landmark);
        jd_2.l(parcel, 4, 4);
        parcel.writeInt(detectorMode);
        jd_2.l(parcel, 5, 4);
        // Booleans are written as ints: true as 1, false as 0.
        parcel.writeInt(classify ? 1 : 0);
        jd_2.l(parcel, 6, 4);
        parcel.writeInt(tracking ? 1 : 0);
        jd_2.l(parcel, 7, 4);
        // minFaceSize is the only float, so it is the only field written with writeFloat.
        parcel.writeFloat(minFaceSize);
        jd_2.k(parcel, start);
    }
}
