// Stand-in for a library's emoji font config: finds the system's emoji font provider.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import app.emoji.FontMetadataLoader;

public final class o9_2 {
    public final FontMetadataLoader holder;

    public o9_2(FontMetadataLoader holder) {
        this.holder = holder;
    }

    /** The config of the first system app's provider of emoji fonts; null when there is none. */
    public static o9_2 a(Context context) {
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(intent, 0)) {
            ProviderInfo provider = info.providerInfo;
            if (provider != null && provider.applicationInfo != null
                    && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return new o9_2(new FontMetadataLoader(context, provider.authority, "emojicompat-emoji-font"));
            }
        }
        return null;
    }
}
