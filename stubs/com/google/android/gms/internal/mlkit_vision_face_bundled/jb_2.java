// Stand-in for the bundled library's executor helpers.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import java.util.concurrent.Executor;

public final class jb_2 {
    /** The direct executor: runs each task at once on the calling thread. */
    public static Executor a() {
        return Runnable::run;
    }
}
