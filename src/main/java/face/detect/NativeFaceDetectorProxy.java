/*
 * Passes the binder, descriptor and version to its superclass and adds no behaviour of its own.
 */
package face.detect;

import android.os.IBinder;

/** Client side of a remote native face detector. */
public class NativeFaceDetectorProxy extends a9.a_2 {
    public NativeFaceDetectorProxy(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }
}
