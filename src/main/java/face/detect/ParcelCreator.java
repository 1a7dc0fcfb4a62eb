/*
 * A single Parcelable.Creator serves nine types, picked by the kind fixed at construction. 0 is
 * Contour, 1 Face, 2 DetectorOptions, 3 Landmark, 4 ContourGroup, 5 Classification, 6 FaceRecord
 * and 7 LandmarkPoint, and any other kind is FrameInfo. Every createFromParcel branch has the same
 * shape. id_2.r gives an end position, and a loop reads int headers until dataPosition reaches it.
 * Each header's tag fills a local that starts at a default, then id_2.i is called with end and the
 * object is built positionally. newArray uses the same kind mapping, so the two switches must
 * change together.
 */
package face.detect;

import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_face_bundled.id_2;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Chooses the type for both methods; any value outside 0 to 7 means FrameInfo rather than an
     * error.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            // Contour handles tags 2 and 3 only, so tag 1 and every other tag go to the default
            // branch.
            case 0: {
                int end = id_2.r(parcel);
                PointF[] points = null;
                int type = 0;
                // The loop ends only when dataPosition reaches end, so every branch, the default
                // one included, has to consume its field and move the position forward.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The cast keeps the low 16 bits of the header as the tag: a header of
                    // 0x00080003 selects case 3, and the full header is still passed on to the
                    // read call.
                    switch ((char)header) {
                        case 2: {
                            points = id_2.g(parcel, header, PointF.CREATOR);
                            break;
                        }
                        case 3: {
                            type = id_2.n(parcel, header);
                            break;
                        }
                        default: {
                            id_2.q(parcel, header);
                        }
                    }
                }
                // id_2.i is called with the same end after the loop and before the object is
                // built, and every branch keeps that order.
                id_2.i(parcel, end);
                // points stays null if tag 2 never arrives, and type then stays 0.
                return new Contour(points, type);
            }
            case 1: {
                int end = id_2.r(parcel);
                // Tags that never arrive leave these locals at 0, so a missing tracking id, count
                // or eye value looks the same as a written 0.
                int trackingId = 0;
                int landmarkCount = 0;
                float leftEyeOpen = 0.0f;
                float rightEyeOpen = 0.0f;
                float smilingProbability = 0.0f;
                float eulerX = 0.0f;
                // When their tags are absent, eulerY, eulerZ and confidence default to
                // Float.MAX_VALUE and headPose defaults to -1, not 0. Code reading a Face must not
                // take 0 as the sign of a missing angle.
                float eulerY = Float.MAX_VALUE;
                float eulerZ = Float.MAX_VALUE;
                float headPose = -1.0f;
                // When array tags 9 or 13 are absent, Face receives null for landmarks or
                // contours.
                Landmark[] landmarks = null;
                float leftEyeProbability = 0.0f;
                float rightEyeProbability = 0.0f;
                // Read from tag 12 and passed as Face's noseProbability, the thirteenth
                // constructor argument.
                float noseBaseProbability = 0.0f;
                Contour[] contours = null;
                float confidence = Float.MAX_VALUE;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        // A tag that appears twice overwrites the local, so the last occurrence
                        // wins; this holds in every branch.
                        case 1: {
                            trackingId = id_2.n(parcel, header);
                            break;
                        }
                        case 2: {
                            landmarkCount = id_2.n(parcel, header);
                            break;
                        }
                        case 3: {
                            leftEyeOpen = id_2.l(parcel, header);
                            break;
                        }
                        case 4: {
                            rightEyeOpen = id_2.l(parcel, header);
                            break;
                        }
                        case 5: {
                            smilingProbability = id_2.l(parcel, header);
                            break;
                        }
                        case 6: {
                            eulerX = id_2.l(parcel, header);
                            break;
                        }
                        case 7: {
                            // Tag 7 is eulerY and tag 8 eulerZ, as Face.writeToParcel writes
                            // them.
                            eulerY = id_2.l(parcel, header);
                            break;
                        }
                        case 8: {
                            eulerZ = id_2.l(parcel, header);
                            break;
                        }
                        case 9: {
                            // Arrays are read with id_2.g and the element type's CREATOR, matching
                            // the tag 9 and tag 13 writes in Face.writeToParcel.
                            landmarks = id_2.g(parcel, header, Landmark.CREATOR);
                            break;
                        }
                        case 10: {
                            leftEyeProbability = id_2.l(parcel, header);
                            break;
                        }
                        case 11: {
                            rightEyeProbability = id_2.l(parcel, header);
                            break;
                        }
                        case 12: {
                            noseBaseProbability = id_2.l(parcel, header);
                            break;
                        }
                        case 13: {
                            contours = id_2.g(parcel, header, Contour.CREATOR);
                            break;
                        }
                        case 14: {
                            // Tag 14 fills confidence, which the Face constructor takes ninth,
                            // straight after eulerZ.
                            confidence = id_2.l(parcel, header);
                            break;
                        }
                        case 15: {
                            headPose = id_2.l(parcel, header);
                            break;
                        }
                        default: {
                            id_2.q(parcel, header);
                        }
                    }
                }
                id_2.i(parcel, end);
                // The arguments are positional, each local named as its Face parameter. Any
                // reorder here must be made together with the Face constructor and
                // Face.writeToParcel.
                return new Face(trackingId, landmarkCount, leftEyeOpen, rightEyeOpen, smilingProbability, eulerX, eulerY, eulerZ, confidence, landmarks, leftEyeProbability, rightEyeProbability, noseBaseProbability, contours, headPose);
            }
            // DetectorOptions reads tags 2 to 7, and their order matches the constructor's, so
            // mode, landmark, detectorMode, classify, tracking and minFaceSize line up one to one.
            case 2: {
                boolean classify = false;
                boolean tracking = false;
                // minFaceSize starts at -1, not 0, when tag 7 is absent, while the ints default to
                // 0 and both flags to false.
                float minFaceSize = -1.0f;
                int end = id_2.r(parcel);
                int mode = 0;
                int landmark = 0;
                int detectorMode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        case 2: {
                            mode = id_2.n(parcel, header);
                            break;
                        }
                        case 3: {
                            landmark = id_2.n(parcel, header);
                            break;
                        }
                        case 4: {
                            detectorMode = id_2.n(parcel, header);
                            break;
                        }
                        case 5: {
                            classify = id_2.j(parcel, header);
                            break;
                        }
                        case 6: {
                            tracking = id_2.j(parcel, header);
                            break;
                        }
                        case 7: {
                            minFaceSize = id_2.l(parcel, header);
                            break;
                        }
                        default: {
                            id_2.q(parcel, header);
                        }
                    }
                }
                id_2.i(parcel, end);
                return new DetectorOptions(mode, landmark, detectorMode, classify, tracking, minFaceSize);
            }
            // Landmark takes id from tag 1, x and y from tags 2 and 3, and type from tag 4; with
            // no tags at all it is id 0 of type 0 at (0, 0).
            case 3: {
                int end = id_2.r(parcel);
                int type = 0;
                float x = 0.0f;
                float y = 0.0f;
                int id = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        case 1: {
                            id = id_2.n(parcel, header);
                            break;
                        }
                        case 2: {
                            x = id_2.l(parcel, header);
                            break;
                        }
                        case 3: {
                            y = id_2.l(parcel, header);
                            break;
                        }
                        case 4: {
                            type = id_2.n(parcel, header);
                            break;
                        }
                        default: {
                            id_2.q(parcel, header);
                        }
                    }
                }
                id_2.i(parcel, end);
                return new Landmark(id, x, y, type);
            }
            // ContourGroup reads its points as an ArrayList through id_2.h, unlike the PointF
            // array Contour gets through id_2.g; points stay null if tag 2 is absent.
            case 4: {
                int end = id_2.r(parcel);
                int type = 0;
                ArrayList<PointF> points = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        case 1: {
                            type = id_2.n(parcel, header);
                            break;
                        }
                        case 2: {
                            points = id_2.h(parcel, header, PointF.CREATOR);
                            break;
                        }
                        default: {
                            id_2.q(parcel, header);
                        }
                    }
                }
                id_2.i(parcel, end);
                // The constructor takes points first, although they arrive at tag 2 after type at
                // tag 1.
                return new ContourGroup(points, type);
            }
            // Classification maps tags 1 to 6 onto its six constructor arguments in the same
            // order; valid defaults to false and every number to 0.
            case 5: {
                boolean valid = false;
                int end = id_2.r(parcel);
                float confidence = 0.0f;
                int localItemId = 0;
                int nxItemId = 0;
                int pyItemId = 0;
                int decodeStatus = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        case 1: {
                            localItemId = id_2.n(parcel, header);
                            break;
                        }
                        case 2: {
                            nxItemId = id_2.n(parcel, header);
                            break;
                        }
                        case 3: {
                            pyItemId = id_2.n(parcel, header);
                            break;
                        }
                        case 4: {
                            decodeStatus = id_2.n(parcel, header);
                            break;
                        }
                        case 5: {
                            valid = id_2.j(parcel, header);
                            break;
                        }
                        case 6: {
                            confidence = id_2.l(parcel, header);
                            break;
                        }
                        default: {
                            id_2.q(parcel, header);
                        }
                    }
                }
                id_2.i(parcel, end);
                return new Classification(localItemId, nxItemId, pyItemId, decodeStatus, valid, confidence);
            }
            // FaceRecord reads tags 1 to 11, and bounds is a single Rect read with id_2.d that
            // stays null when tag 2 is absent.
            case 6: {
                float left = 0.0f;
                ArrayList<LandmarkPoint> landmarks = null;
                float headEulerAngleX = 0.0f;
                int end = id_2.r(parcel);
                float headEulerAngleY = 0.0f;
                float headEulerAngleZ = 0.0f;
                float smilingProbability = 0.0f;
                float rightEyeOpenProbability = 0.0f;
                float leftEyeOpenProbability = 0.0f;
                ArrayList<ContourGroup> contours = null;
                Rect bounds = null;
                int id = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        case 1: {
                            id = id_2.n(parcel, header);
                            break;
                        }
                        case 2: {
                            bounds = id_2.d(parcel, header, Rect.CREATOR);
                            break;
                        }
                        case 3: {
                            // Tag 3 goes to left, the third constructor argument, between bounds
                            // and the three Euler angles.
                            left = id_2.l(parcel, header);
                            break;
                        }
                        case 4: {
                            headEulerAngleX = id_2.l(parcel, header);
                            break;
                        }
                        case 5: {
                            headEulerAngleY = id_2.l(parcel, header);
                            break;
                        }
                        case 6: {
                            headEulerAngleZ = id_2.l(parcel, header);
                            break;
                        }
                        case 7: {
                            smilingProbability = id_2.l(parcel, header);
                            break;
                        }
                        case 8: {
                            // Tag 8 is the right eye and tag 9 the left, and the constructor
                            // receives them in that order, right before left.
                            rightEyeOpenProbability = id_2.l(parcel, header);
                            break;
                        }
                        case 9: {
                            leftEyeOpenProbability = id_2.l(parcel, header);
                            break;
                        }
                        case 10: {
                            // Tags 10 and 11 are lists read with LandmarkPoint.CREATOR and
                            // ContourGroup.CREATOR, the types this class builds for kinds 7 and 4.
                            landmarks = id_2.h(parcel, header, LandmarkPoint.CREATOR);
                            break;
                        }
                        case 11: {
                            contours = id_2.h(parcel, header, ContourGroup.CREATOR);
                            break;
                        }
                        default: {
                            id_2.q(parcel, header);
                        }
                    }
                }
                id_2.i(parcel, end);
                // The eleven arguments follow tag order 1 to 11, so the switch and this call can
                // be checked side by side.
                return new FaceRecord(id, bounds, left, headEulerAngleX, headEulerAngleY, headEulerAngleZ, smilingProbability, rightEyeOpenProbability, leftEyeOpenProbability, landmarks, contours);
            }
            // LandmarkPoint pairs an int type from tag 1 with a PointF from tag 2; the position is
            // null when tag 2 is absent.
            case 7: {
                int end = id_2.r(parcel);
                PointF position = null;
                int type = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        case 1: {
                            type = id_2.n(parcel, header);
                            break;
                        }
                        case 2: {
                            position = id_2.d(parcel, header, PointF.CREATOR);
                            break;
                        }
                        default: {
                            id_2.q(parcel, header);
                        }
                    }
                }
                id_2.i(parcel, end);
                // Argument order is type, then position, the same as the tag order.
                return new LandmarkPoint(type, position);
            }
            // Reached for every kind outside 0 to 7, negatives included, and builds FrameInfo from
            // tags 2 to 6; tag 1 has no case here.
            default: {
                int end = id_2.r(parcel);
                int format = 0;
                int width = 0;
                int rotation = 0;
                long size = 0L;
                int height = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        case 2: {
                            width = id_2.n(parcel, header);
                            break;
                        }
                        case 3: {
                            height = id_2.n(parcel, header);
                            break;
                        }
                        case 4: {
                            rotation = id_2.n(parcel, header);
                            break;
                        }
                        case 5: {
                            // Tag 5 is the only long in this class and is read with id_2.o, while
                            // the other fields of this branch are ints.
                            size = id_2.o(parcel, header);
                            break;
                        }
                        case 6: {
                            format = id_2.n(parcel, header);
                            break;
                        }
                        default: {
                            id_2.q(parcel, header);
                        }
                    }
                }
                id_2.i(parcel, end);
                // size, from tag 5, is passed last, after format from tag 6.
                return new FrameInfo(width, height, rotation, format, size);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Must mirror createFromParcel's mapping; kind 9, for example, falls to default in both,
        // giving FrameInfo[size] here and a FrameInfo there.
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
