/*
 * Holds one face's numbers, eye and nose values, Euler angles and landmark and contour arrays in
 * final fields. writeToParcel writes them as tagged fields 1 to 15, and CREATOR, which is
 * ParcelCreator of kind 1, reads those same tags back into a new Face. The tag layout is shared by
 * both sides, so it must change in this class and in ParcelCreator together.
 */
package face.detect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_face_bundled.jd_2;

public final class Face extends n8.a_2 {
    /**
     * ParcelCreator kind 1 builds both single Face objects and Face arrays from the tags written
     * below.
     */
    public static final Parcelable.Creator<Face> CREATOR = new ParcelCreator(1);
    public final int trackingId;
    public final int landmarkCount;
    public final float leftEyeOpen;
    public final float rightEyeOpen;
    public final float smilingProbability;
    public final float eulerX;
    public final float eulerY;
    public final float eulerZ;
    public final float confidence;
    public final Landmark landmarks[];
    public final float leftEyeProbability;
    public final float rightEyeProbability;
    public final float noseProbability;
    public final Contour contours[];
    public final float headPose;

    /**
     * confidence is the ninth parameter but travels at tag 14, and every argument, the arrays
     * included, is assigned unchanged.
     */
    public Face(int trackingId, int landmarkCount, float leftEyeOpen, float rightEyeOpen, float smilingProbability, float eulerX, float eulerY, float eulerZ, float confidence, Landmark[] landmarks, float leftEyeProbability, float rightEyeProbability, float noseProbability, Contour[] contours, float headPose) {
        this.trackingId = trackingId;
        this.landmarkCount = landmarkCount;
        this.leftEyeOpen = leftEyeOpen;
        this.rightEyeOpen = rightEyeOpen;
        this.smilingProbability = smilingProbability;
        this.eulerX = eulerX;
        this.eulerY = eulerY;
        this.eulerZ = eulerZ;
        this.confidence = confidence;
        this.landmarks = landmarks;
        this.leftEyeProbability = leftEyeProbability;
        this.rightEyeProbability = rightEyeProbability;
        this.noseProbability = noseProbability;
        this.contours = contours;
        this.headPose = headPose;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value from jd_2.j is handed to jd_2.k at the end, so every field write has to sit
        // between those two calls.
        int start = jd_2.j(parcel, 20293);
        jd_2.l(parcel, 1, 4);
        parcel.writeInt(trackingId);
        jd_2.l(parcel, 2, 4);
        parcel.writeInt(landmarkCount);
        jd_2.l(parcel, 3, 4);
        parcel.writeFloat(leftEyeOpen);
        jd_2.l(parcel, 4, 4);
        parcel.writeFloat(rightEyeOpen);
        jd_2.l(parcel, 5, 4);
        parcel.writeFloat(smilingProbability);
        jd_2.l(parcel, 6, 4);
        parcel.writeFloat(eulerX);
        // Tag 7 carries eulerY and tag 8 carries eulerZ, and the reader passes them back
        // positionally.
        jd_2.l(parcel, 7, 4);
        parcel.writeFloat(eulerY);
        jd_2.l(parcel, 8, 4);
        parcel.writeFloat(eulerZ);
        // The arrays are written with the caller's flags. The reader takes tag 9 back with
        // Landmark.CREATOR and tag 13 with Contour.CREATOR.
        jd_2.h(parcel, 9, landmarks, flags);
        jd_2.l(parcel, 10, 4);
        parcel.writeFloat(leftEyeProbability);
        jd_2.l(parcel, 11, 4);
        parcel.writeFloat(rightEyeProbability);
        jd_2.l(parcel, 12, 4);
        parcel.writeFloat(noseProbability);
        jd_2.h(parcel, 13, contours, flags);
        // Writing confidence and headPose last does no harm, because the reading loop dispatches
        // on tags, not on position.
        jd_2.l(parcel, 14, 4);
        parcel.writeFloat(confidence);
        jd_2.l(parcel, 15, 4);
        parcel.writeFloat(headPose);
        jd_2.k(parcel, start);
    }
}
