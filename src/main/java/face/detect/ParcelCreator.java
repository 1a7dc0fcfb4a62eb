package face.detect;

import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_face_bundled.id_2;

import java.util.ArrayList;

/**
 * One creator serves nine Parcelable types, chosen by kind. 0 is Contour, 1 Face, 2
 * DetectorOptions, 3 Landmark, 4 ContourGroup, 5 Classification, 6 FaceRecord and 7 LandmarkPoint.
 * Any other value, negative ones included, gives FrameInfo. Each type's CREATOR must pass its
 * matching kind, or its parcels are read as the wrong class.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction. Both createFromParcel and newArray switch on it, so the two switches
     * must list the same cases.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Every branch follows one pattern. It reads tagged fields until the data position reaches
        // the bound returned by the first call, then builds the object from what it saw. Tags may
        // arrive in any order. A field whose tag never arrives keeps the default set before the
        // loop. A repeated tag overwrites the earlier value.
        switch (kind) {
            case 0: {
                int r_msg = id_2.r(parcel);
                PointF[] store = null;
                int type = 0;
                while (parcel.dataPosition() < r_msg) {
                    int n_field = parcel.readInt();
                    // The char cast keeps only the low 16 bits of the header int as the tag. For
                    // example, a header of 0x00040003 selects case 3.
                    switch ((char)n_field) {
                        case 2: {
                            store = (PointF[])id_2.g(parcel, n_field, PointF.CREATOR);
                            break;
                        }
                        case 3: {
                            type = id_2.n(parcel, n_field);
                            break;
                        }
                        // Tags this branch does not list, tag 1 included, go here and are not
                        // stored in any field.
                        default: {
                            id_2.q(parcel, n_field);
                        }
                    }
                }
                id_2.i(parcel, r_msg);
                // store stays null if tag 2 never arrives, and type then stays 0.
                return new Contour(store, type);
            }
            case 1: {
                int i_face = id_2.r(parcel);
                int id = 0;
                int contourProbabilities = 0;
                float leftEyeOpenProbability = 0.0f;
                float rightEyeOpenProbability = 0.0f;
                float smilingProbability = 0.0f;
                float eulerX = 0.0f;
                // When their tags are absent, eulerZ, eulerY and contours default to
                // Float.MAX_VALUE and headPose defaults to -1, not 0. Code reading a Face must not
                // take 0 as the sign of a missing angle.
                float eulerZ = Float.MAX_VALUE;
                float eulerY = Float.MAX_VALUE;
                float headPose = -1.0f;
                Landmark[] landmarkArray = null;
                float leftEyeProbability = 0.0f;
                float rightEyeProbability = 0.0f;
                float noseBaseProbability = 0.0f;
                Contour[] contourArray = null;
                float contours = Float.MAX_VALUE;
                while (parcel.dataPosition() < i_face) {
                    int n_field = parcel.readInt();
                    switch ((char)n_field) {
                        case 1: {
                            id = id_2.n(parcel, n_field);
                            break;
                        }
                        case 2: {
                            contourProbabilities = id_2.n(parcel, n_field);
                            break;
                        }
                        case 3: {
                            leftEyeOpenProbability = id_2.l(parcel, n_field);
                            break;
                        }
                        case 4: {
                            rightEyeOpenProbability = id_2.l(parcel, n_field);
                            break;
                        }
                        case 5: {
                            smilingProbability = id_2.l(parcel, n_field);
                            break;
                        }
                        case 6: {
                            eulerX = id_2.l(parcel, n_field);
                            break;
                        }
                        case 7: {
                            // Tag 7 is held in the local named eulerZ. The constructor call passes
                            // that local in the eulerY slot, which matches Face.writeToParcel
                            // writing eulerY under tag 7. Tag 8 is mapped the other way round.
                            eulerZ = id_2.l(parcel, n_field);
                            break;
                        }
                        case 8: {
                            eulerY = id_2.l(parcel, n_field);
                            break;
                        }
                        case 9: {
                            landmarkArray = (Landmark[])id_2.g(parcel, n_field, Landmark.CREATOR);
                            break;
                        }
                        case 10: {
                            leftEyeProbability = id_2.l(parcel, n_field);
                            break;
                        }
                        case 11: {
                            rightEyeProbability = id_2.l(parcel, n_field);
                            break;
                        }
                        case 12: {
                            noseBaseProbability = id_2.l(parcel, n_field);
                            break;
                        }
                        case 13: {
                            contourArray = (Contour[])id_2.g(parcel, n_field, Contour.CREATOR);
                            break;
                        }
                        case 14: {
                            // Tag 14 is passed ninth to the constructor and lands in
                            // Face.confidence.
                            contours = id_2.l(parcel, n_field);
                            break;
                        }
                        case 15: {
                            headPose = id_2.l(parcel, n_field);
                            break;
                        }
                        default: {
                            id_2.q(parcel, n_field);
                        }
                    }
                }
                id_2.i(parcel, i_face);
                // The arguments are positional and the local names differ from the Face
                // parameters. Any reorder here must be made together with the Face constructor and
                // Face.writeToParcel.
                return new Face(id, contourProbabilities, leftEyeOpenProbability, rightEyeOpenProbability, smilingProbability, eulerX, eulerZ, eulerY, contours, landmarkArray, leftEyeProbability, rightEyeProbability, noseBaseProbability, contourArray, headPose);
            }
            case 2: {
                boolean classify = false;
                boolean tracking = false;
                // minFaceSize stays -1 when tag 7 is absent. classify and tracking default to
                // false.
                float minFaceSize = -1.0f;
                int r_msg = id_2.r(parcel);
                int mode = 0;
                int landmark = 0;
                int detector_mode = 0;
                while (parcel.dataPosition() < r_msg) {
                    int n_field = parcel.readInt();
                    switch ((char)n_field) {
                        case 2: {
                            mode = id_2.n(parcel, n_field);
                            break;
                        }
                        case 3: {
                            landmark = id_2.n(parcel, n_field);
                            break;
                        }
                        case 4: {
                            detector_mode = id_2.n(parcel, n_field);
                            break;
                        }
                        case 5: {
                            classify = id_2.j(parcel, n_field);
                            break;
                        }
                        case 6: {
                            tracking = id_2.j(parcel, n_field);
                            break;
                        }
                        case 7: {
                            minFaceSize = id_2.l(parcel, n_field);
                            break;
                        }
                        default: {
                            id_2.q(parcel, n_field);
                        }
                    }
                }
                id_2.i(parcel, r_msg);
                return new DetectorOptions(mode, landmark, detector_mode, classify, tracking, minFaceSize);
            }
            case 3: {
                int i_face = id_2.r(parcel);
                int rightMouthY = 0;
                float leftEyeX = 0.0f;
                float leftEyeY = 0.0f;
                int leftEyeValue = 0;
                while (parcel.dataPosition() < i_face) {
                    int n_field = parcel.readInt();
                    switch ((char)n_field) {
                        case 1: {
                            leftEyeValue = id_2.n(parcel, n_field);
                            break;
                        }
                        case 2: {
                            leftEyeX = id_2.l(parcel, n_field);
                            break;
                        }
                        case 3: {
                            leftEyeY = id_2.l(parcel, n_field);
                            break;
                        }
                        case 4: {
                            rightMouthY = id_2.n(parcel, n_field);
                            break;
                        }
                        default: {
                            id_2.q(parcel, n_field);
                        }
                    }
                }
                id_2.i(parcel, i_face);
                // The constructor takes tags 1 to 4 in tag order.
                return new Landmark(leftEyeValue, leftEyeX, leftEyeY, rightMouthY);
            }
            case 4: {
                int i_face = id_2.r(parcel);
                int r_field = 0;
                ArrayList<PointF> pointF = null;
                while (parcel.dataPosition() < i_face) {
                    int n_field = parcel.readInt();
                    switch ((char)n_field) {
                        case 1: {
                            r_field = id_2.n(parcel, n_field);
                            break;
                        }
                        case 2: {
                            pointF = id_2.h(parcel, n_field, PointF.CREATOR);
                            break;
                        }
                        default: {
                            id_2.q(parcel, n_field);
                        }
                    }
                }
                id_2.i(parcel, i_face);
                // The tag 2 list is passed before the tag 1 int. The list stays null if tag 2 is
                // absent.
                return new ContourGroup(pointF, r_field);
            }
            case 5: {
                boolean valid = false;
                int r_msg = id_2.r(parcel);
                float confidence = 0.0f;
                int localItemId = 0;
                int nx_itemId = 0;
                int py_itemId = 0;
                int decodeStatus = 0;
                while (parcel.dataPosition() < r_msg) {
                    int n_field = parcel.readInt();
                    switch ((char)n_field) {
                        case 1: {
                            localItemId = id_2.n(parcel, n_field);
                            break;
                        }
                        case 2: {
                            nx_itemId = id_2.n(parcel, n_field);
                            break;
                        }
                        case 3: {
                            py_itemId = id_2.n(parcel, n_field);
                            break;
                        }
                        case 4: {
                            decodeStatus = id_2.n(parcel, n_field);
                            break;
                        }
                        case 5: {
                            valid = id_2.j(parcel, n_field);
                            break;
                        }
                        case 6: {
                            confidence = id_2.l(parcel, n_field);
                            break;
                        }
                        default: {
                            id_2.q(parcel, n_field);
                        }
                    }
                }
                id_2.i(parcel, r_msg);
                return new Classification(localItemId, nx_itemId, py_itemId, decodeStatus, valid, confidence);
            }
            case 6: {
                float left = 0.0f;
                ArrayList<LandmarkPoint> landmarks = null;
                float headEulerAngleX = 0.0f;
                int i_face = id_2.r(parcel);
                float headEulerAngleY = 0.0f;
                float headEulerAngleZ = 0.0f;
                float smilingProbability = 0.0f;
                float rightEyeOpenProbability = 0.0f;
                float leftEyeOpenProbability = 0.0f;
                ArrayList<ContourGroup> contours = null;
                Rect bounds = null;
                int id = 0;
                while (parcel.dataPosition() < i_face) {
                    int n_field = parcel.readInt();
                    switch ((char)n_field) {
                        case 1: {
                            id = id_2.n(parcel, n_field);
                            break;
                        }
                        case 2: {
                            // bounds stays null if tag 2 is absent. The lists from tags 10 and 11
                            // stay null the same way.
                            bounds = (Rect)id_2.d(parcel, n_field, Rect.CREATOR);
                            break;
                        }
                        case 3: {
                            left = id_2.l(parcel, n_field);
                            break;
                        }
                        case 4: {
                            headEulerAngleX = id_2.l(parcel, n_field);
                            break;
                        }
                        case 5: {
                            headEulerAngleY = id_2.l(parcel, n_field);
                            break;
                        }
                        case 6: {
                            headEulerAngleZ = id_2.l(parcel, n_field);
                            break;
                        }
                        case 7: {
                            smilingProbability = id_2.l(parcel, n_field);
                            break;
                        }
                        case 8: {
                            rightEyeOpenProbability = id_2.l(parcel, n_field);
                            break;
                        }
                        case 9: {
                            leftEyeOpenProbability = id_2.l(parcel, n_field);
                            break;
                        }
                        case 10: {
                            landmarks = id_2.h(parcel, n_field, LandmarkPoint.CREATOR);
                            break;
                        }
                        case 11: {
                            contours = id_2.h(parcel, n_field, ContourGroup.CREATOR);
                            break;
                        }
                        default: {
                            id_2.q(parcel, n_field);
                        }
                    }
                }
                id_2.i(parcel, i_face);
                return new FaceRecord(id, bounds, left, headEulerAngleX, headEulerAngleY, headEulerAngleZ, smilingProbability, rightEyeOpenProbability, leftEyeOpenProbability, landmarks, contours);
            }
            case 7: {
                int i_face = id_2.r(parcel);
                PointF position = null;
                int x = 0;
                while (parcel.dataPosition() < i_face) {
                    int point = parcel.readInt();
                    switch ((char)point) {
                        case 1: {
                            x = id_2.n(parcel, point);
                            break;
                        }
                        case 2: {
                            position = (PointF)id_2.d(parcel, point, PointF.CREATOR);
                            break;
                        }
                        default: {
                            id_2.q(parcel, point);
                        }
                    }
                }
                id_2.i(parcel, i_face);
                return new LandmarkPoint(x, position);
            }
            // Reached for any kind outside 0 to 7.
            default: {
                int msg = id_2.r(parcel);
                int frameHeight = 0;
                int n_value = 0;
                int rotate_fl = 0;
                long size = 0L;
                int i_field = 0;
                while (parcel.dataPosition() < msg) {
                    int r_field = parcel.readInt();
                    switch ((char)r_field) {
                        case 2: {
                            n_value = id_2.n(parcel, r_field);
                            break;
                        }
                        case 3: {
                            i_field = id_2.n(parcel, r_field);
                            break;
                        }
                        case 4: {
                            rotate_fl = id_2.n(parcel, r_field);
                            break;
                        }
                        case 5: {
                            // Tag 5 is the only long field in any branch, so it is read with a
                            // different call from the int tags.
                            size = id_2.o(parcel, r_field);
                            break;
                        }
                        case 6: {
                            frameHeight = id_2.n(parcel, r_field);
                            break;
                        }
                        default: {
                            id_2.q(parcel, r_field);
                        }
                    }
                }
                id_2.i(parcel, msg);
                // size, from tag 5, is passed last, after frameHeight from tag 6.
                return new FrameInfo(n_value, i_field, rotate_fl, frameHeight, size);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Each kind must map to the same class as in createFromParcel, including the default to
        // FrameInfo.
        switch (kind) {
            case 0:
                return new Contour[size];
            case 1:
                return new Face[size];
            case 2:
                return new DetectorOptions[size];
            case 3:
                return new Landmark[size];
            case 4:
                return new ContourGroup[size];
            case 5:
                return new Classification[size];
            case 6:
                return new FaceRecord[size];
            case 7:
                return new LandmarkPoint[size];
            default:
                return new FrameInfo[size];
        }
    }
}
