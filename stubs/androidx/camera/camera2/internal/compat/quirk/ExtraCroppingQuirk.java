// Stand-in for CameraX's device quirk for devices that crop their output more than asked.
package androidx.camera.camera2.internal.compat.quirk;

import android.os.Build;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.List;

public class ExtraCroppingQuirk implements Quirk {
    private static final List<String> MODELS = Arrays.asList("SM-T580", "SM-J710MN", "SM-A320FL");

    public static boolean load() {
        return "samsung".equalsIgnoreCase(Build.BRAND) && MODELS.contains(Build.MODEL.toUpperCase());
    }
}
