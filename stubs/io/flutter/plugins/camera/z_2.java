// Stand-in for the camera plugin's result of a call that answers nothing: replies in the pigeon envelope.
package io.flutter.plugins.camera;

import java.util.ArrayList;

public final class z_2 {
    /** The reply list (a) sent through the channel's reply (b). */
    public final ArrayList<Object> a;
    public final Reply b;

    public z_2(ArrayList<Object> a, Reply b) {
        this.a = a;
        this.b = b;
    }

    /** A channel's reply. */
    public interface Reply {
        void f(Object reply);
    }
}
