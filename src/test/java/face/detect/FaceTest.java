/*
 * Checks the face detector's parcel formats and helpers on the JVM. A Face is written with
 * writeToParcel and read back through CREATOR. The other records come from ParcelTest.read, given
 * a ParcelCreator kind and a list of arguments, and their fields are matched against those
 * arguments. A multimap's entry-set view must keep the map's total size in step with each removal.
 * A fake Binder checks what NativeFaceDetectorClient.detect sends and how it turns the reply
 * binder into a proxy.
 */
package face.detect;

import static app.parcel.ParcelTest.read;
import static org.junit.Assert.*;

import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import java.util.AbstractMap.SimpleEntry;
import java.util.List;
import java.util.Map;
import java.util.Set;

import detection.parcel.AsMapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaceTest {
    /**
     * detect must look the reply binder up by this descriptor, or the same-proxy check in
     * detectCallsTheRemoteDetector fails.
     */
    static final String NAME = "com.google.android.gms.vision.face.internal.client.INativeFaceDetector";

    @Test
    public void faceKinds() {
        // Each checked value appears only once. The seventh to ninth arguments give eulerY 5,
        // eulerZ 6 and confidence 0.9f, and the last gives headPose 10.
        Face in = new Face(1, 2, 0.1f, 0.2f, 0.3f, 4, 5, 6, 0.9f, new Landmark[]{new Landmark(1, 2, 3, 4)}, 0.4f, 0.5f, 0.6f,
                new Contour[]{new Contour(new PointF[]{new PointF(7, 8)}, 9)}, 10);
        Parcel p = Parcel.obtain();
        in.writeToParcel(p, 0);
        // Writing leaves the position at the end, so reading must start again from 0.
        p.setDataPosition(0);
        Face out = Face.CREATOR.createFromParcel(p);
        assertEquals(5, out.eulerY, 0);
        assertEquals(6, out.eulerZ, 0);
        assertEquals(0.9f, out.confidence, 0);
        assertEquals(10, out.headPose, 0);
        assertEquals(4, out.landmarks[0].type);
        assertEquals(8, out.contours[0].points[0].y, 0);
        assertEquals(9, out.contours[0].type);
        FaceRecord r = read(new ParcelCreator(6), 1, 3, 2, new Rect(1, 2, 3, 4),
                10, new Object[][]{{1, 2, 2, new PointF(1, 1)}}, 11, new Object[][]{{1, 5, 2, new Object[][]{}}});
        assertEquals(4, r.bounds.bottom);
        assertEquals(2, r.landmarks.get(0).type);
        assertEquals(5, r.contours.get(0).type);
        // Storing into the returned array throws ArrayStoreException unless its element type
        // accepts the object, so kind 4 must make contour arrays and kind 7 landmark arrays.
        new ParcelCreator(4).newArray(1)[0] = r.contours.get(0);
        new ParcelCreator(7).newArray(1)[0] = r.landmarks.get(0);
        Classification c = read(new ParcelCreator(5), 4, 4, 5, true);
        assertTrue(c.valid);
        assertEquals(4, c.decodeStatus);
        FrameInfo f = read(new ParcelCreator(8), 5, 9L, 6, 3);
        assertEquals(3, f.format);
        assertEquals(9L, f.size);
    }

    @Test
    public void faceAbsentFieldsKeepDefaults() {
        // With no arguments, absent fields keep their defaults: Float.MAX_VALUE for eulerY and
        // confidence, and -1 for headPose.
        Face f = read(new ParcelCreator(1));
        assertEquals(Float.MAX_VALUE, f.eulerY, 0);
        assertEquals(Float.MAX_VALUE, f.confidence, 0);
        assertEquals(-1, f.headPose, 0);
        assertEquals(-1, ((DetectorOptions) read(new ParcelCreator(2), 1, 5)).minFaceSize, 0);
    }

    @Test
    public void entrySetViewOverMultimap() {
        MultiMap m = new MultiMap();
        // Keys by first letter: six values under four keys, three of them under a.
        for (String s : new String[]{"a1", "a2", "a3", "b1", "c1", "d1"}) m.put(s.substring(0, 1), s);
        Set<Map.Entry> entries = new AsMapView(m, m.backingMap).entrySet();
        assertEquals(4, entries.size());
        assertTrue(entries.contains(new SimpleEntry("b", List.of("b1"))));
        // Removing the a entry with its whole value list drops totalSize from 6 to 3. An entry
        // whose value list differs, as for b next, removes nothing.
        assertTrue(entries.remove(new SimpleEntry("a", List.of("a1", "a2", "a3"))));
        assertEquals(3, m.totalSize);
        assertFalse(entries.remove(new SimpleEntry("b", List.of())));
        // b goes (total 2), then retainAll drops d and keeps only c (total 1).
        assertTrue(entries.removeAll(List.of(new SimpleEntry("b", List.of("b1")))));
        assertTrue(entries.retainAll(List.of(new SimpleEntry("c", List.of("c1")))));
        assertNotNull(m.keySetView);
        assertEquals(Set.of("c"), m.backingMap.keySet());
        assertEquals("c", entries.iterator().next().getKey());
        assertEquals(1, m.totalSize);
        entries.clear();
        assertTrue(entries.isEmpty());
        assertEquals(0, m.totalSize);
    }

    @Test
    public void detectCallsTheRemoteDetector() {
        IBinder[] answer = {null};
        Object[] seen = new Object[2];
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The request must start with the "svc" token the client was built with.
                data.enforceInterface("svc");
                seen[0] = data.readStrongBinder();
                // Skips one int the client writes between the wrapper and the options.
                data.readInt();
                seen[1] = DetectorOptions.CREATOR.createFromParcel(data);
                reply.writeNoException();
                reply.writeStrongBinder(answer[0]);
                return true;
            }
        };
        NativeFaceDetectorClient client = new NativeFaceDetectorClient(remote, "svc", 0);
        w8.b_2 wrapper = new w8.b_2("ctx");
        assertNull(client.detect(wrapper, new DetectorOptions(1, 2, 3, true, false, 0.25f)));
        assertSame(wrapper, seen[0]);
        assertEquals(0.25f, ((DetectorOptions) seen[1]).minFaceSize, 0);
        Binder local = new Binder();
        NativeFaceDetectorProxy proxy = new NativeFaceDetectorProxy(local, NAME, 5);
        // With the proxy attached under NAME, queryLocalInterface returns it, so detect must hand
        // back that object rather than wrap the Binder anew.
        local.attachInterface(proxy, NAME);
        answer[0] = local;
        assertSame(proxy, client.detect(wrapper, new DetectorOptions(0, 0, 0, false, false, 0)));
        // A Binder with no attached interface gets a new proxy built around it.
        answer[0] = new Binder();
        NativeFaceDetectorProxy made = client.detect(wrapper, new DetectorOptions(0, 0, 0, false, false, 0));
        assertSame(answer[0], made.asBinder());
    }

    @Test
    public void protoRegistrars() {
        for (ja.d_2 r : new ja.d_2[]{ProtoRegistrarA.INSTANCE, ProtoRegistrarB.INSTANCE, ProtoRegistrarC.INSTANCE,
                ProtoRegistrarD.INSTANCE, ProtoRegistrarE.INSTANCE, ProtoRegistrarF.INSTANCE}) {
            assertThrows(NullPointerException.class, () -> r.a(null, null));
            assertThrows(ClassCastException.class, () -> r.a("x", null));
        }
    }
}
