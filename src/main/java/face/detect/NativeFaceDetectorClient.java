/*
 * detect fills the parcel from q with the wrapper binder, the int 1 and the options. It then
 * passes that parcel to r with 1 and reads a strong binder from the reply. detect returns that
 * binder as a NativeFaceDetectorProxy, or null when no binder came back.
 */
package face.detect;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class NativeFaceDetectorClient extends a9.a_2 implements IFaceDetector {
    public final NativeFaceDetectorProxy detect(w8.b_2 wrapper, DetectorOptions options) {
        Parcel data = q();
        int parcelVersion = ParcelVersion.value;
        data.writeStrongBinder(wrapper);
        data.writeInt(1);
        options.writeToParcel(data, 0);
        Parcel reply = r(data, 1);
        android.os.IBinder binder = reply.readStrongBinder();
        NativeFaceDetectorProxy detector;
        if (binder == null) {
            detector = null;
            }
        else {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.vision.face.internal.client.INativeFaceDetector");
                // A local interface of the proxy type is returned as is; otherwise a new proxy
                // wraps the binder under the same descriptor.
                if (localInterface instanceof NativeFaceDetectorProxy) {
                    detector = (NativeFaceDetectorProxy) localInterface;
                }
                else {
                    detector = new NativeFaceDetectorProxy(binder, "com.google.android.gms.vision.face.internal.client.INativeFaceDetector", 5);
                }
        }
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return detector;
    }

    public NativeFaceDetectorClient(android.os.IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }
}
