/*
 * Extends IInterface, so an implementation hands back its IBinder through asBinder.
 */
package face.detect;

import android.os.IInterface;

/** The remote face detector service: hands out a native detector for the given options. */
public interface IFaceDetector extends IInterface {
    NativeFaceDetectorProxy detect(w8.b_2 wrapper, DetectorOptions options);
}
