// Stand-in for CameraX's camera quirk that carries the AE target fps range to use on legacy devices.
package androidx.camera.camera2.internal.compat.quirk;

import android.util.Range;

import androidx.camera.core.impl.Quirk;

public class AeFpsRangeLegacyQuirk implements Quirk {
    public final Range<Integer> a;

    public AeFpsRangeLegacyQuirk(Range<Integer> range) {
        // Takes the range as given; CameraX picks it from the camera's characteristics.
        a = range;
    }
}
