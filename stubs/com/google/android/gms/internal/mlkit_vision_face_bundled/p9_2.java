// Stand-in for a library's metadata load callback: told of the loaded metadata (b) or the failure (a).
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public abstract class p9_2 {
    public abstract void a(Throwable error);

    public abstract void b(Object metadata);
}
