package app.core;

import androidx.camera.core.impl.g2_2;
import androidx.camera.core.impl.h2_2;

import com.google.android.gms.internal.mlkit_vision_face_bundled.jb_2;

import app.plugin.TypedHolder;

public abstract class Bootstrap {
    /**
     * Volatile so a value written on one thread is seen by readers on others.
     */
    public static volatile TypedHolder instance;

    static {
        // Registers an observer on the shared settings holder.
        h2_2.c.a.k(jb_2.a(), new g2_2(new CoreAction(0), 0));
    }
}
