// Stand-in for CameraX's quirk settings: which quirks are on, by device and by force.
package androidx.camera.core.impl;

import java.util.Set;

public final class QuirkSettings {
    public final boolean enabledWhenDeviceHasQuirk;
    public final Set<Class<?>> forceEnabled;
    public final Set<Class<?>> forceDisabled;

    public QuirkSettings(boolean enabledWhenDeviceHasQuirk, Set<Class<?>> forceEnabled, Set<Class<?>> forceDisabled) {
        this.enabledWhenDeviceHasQuirk = enabledWhenDeviceHasQuirk;
        this.forceEnabled = forceEnabled;
        this.forceDisabled = forceDisabled;
    }

    public boolean shouldEnable(Class<?> quirk, boolean deviceHasQuirk) {
        if (forceDisabled.contains(quirk)) {
            return false;
        }
        return forceEnabled.contains(quirk) || (enabledWhenDeviceHasQuirk && deviceHasQuirk);
    }
}
