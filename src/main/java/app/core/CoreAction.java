/*
 * Turns QuirkSettings into the list of enabled quirks and publishes it. ExtraCroppingQuirk is
 * added only when the settings allow it, judged together with ExtraCroppingQuirk.load(). The list
 * is then installed by replacing Bootstrap.instance with a new TypedHolder.
 */
package app.core;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.QuirkSettings;

import app.plugin.TypedHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * An action picked by kind. Kind 0 loads the device quirks that the quirk settings allow into
 * Bootstrap.instance.
 */
public final class CoreAction implements Consumer<QuirkSettings> {
    public final int kind;

    public CoreAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(QuirkSettings settings) {
        List<Quirk> quirks = new ArrayList<>();
        if (settings.shouldEnable(ExtraCroppingQuirk.class, ExtraCroppingQuirk.load())) {
            quirks.add(new ExtraCroppingQuirk());
        }
        // Each call replaces the holder outright, so the settings applied last win.
        Bootstrap.instance = new TypedHolder(quirks);
    }
}
