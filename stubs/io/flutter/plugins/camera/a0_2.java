// Stand-in for the camera plugin's result of a call that answers nothing: replies in the pigeon envelope.
package io.flutter.plugins.camera;

import java.util.ArrayList;

public final class a0_2 {
    /** The reply list (a) sent through the channel's reply (b). */
    public final ArrayList<Object> a;
    public final z_2.Reply b;

    public a0_2(ArrayList<Object> a, z_2.Reply b) {
        this.a = a;
        this.b = b;
    }
}
