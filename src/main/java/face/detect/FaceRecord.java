/*
 * A flat, final record of one detected face. The constructor stores its eleven arguments
 * unchecked, so the two lists are still shared with whoever passed them in.
 */
package face.detect;

import android.graphics.Rect;
import java.util.ArrayList;

public final class FaceRecord {
    public final int id;
    public final Rect bounds;
    public final float left;
    public final float headEulerAngleX;
    public final float headEulerAngleY;
    public final float headEulerAngleZ;
    /**
     * The probabilities are stored as given; nothing here limits them to the range 0 to 1.
     */
    public final float smilingProbability;
    public final float rightEyeOpenProbability;
    public final float leftEyeOpenProbability;
    /**
     * The references are final, but the ArrayLists stay mutable, so callers can still change
     * landmarks and contours.
     */
    public final ArrayList<LandmarkPoint> landmarks;
    public final ArrayList<ContourGroup> contours;

    public FaceRecord(int id, Rect bounds, float left, float headEulerAngleX, float headEulerAngleY, float headEulerAngleZ, float smilingProbability, float rightEyeOpenProbability, float leftEyeOpenProbability, ArrayList<LandmarkPoint> landmarks, ArrayList<ContourGroup> contours) {
        this.id = id;
        this.bounds = bounds;
        this.left = left;
        this.headEulerAngleX = headEulerAngleX;
        this.headEulerAngleY = headEulerAngleY;
        this.headEulerAngleZ = headEulerAngleZ;
        this.smilingProbability = smilingProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.landmarks = landmarks;
        this.contours = contours;
    }
}
