package app.parcel;

import static org.junit.Assert.*;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import androidx.test.core.app.ApplicationProvider;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.mlkit_vision_face_bundled.jd_2;
import com.google.android.gms.location.*;

import java.util.List;

import connection.ConnectionOutcome;
import connection.FeatureInfo;
import identity.CallerIdentity;
import location.*;
import message.BundleMessage;
import signin.*;
import status.*;
import widget.SavedToggleState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupBParcelTest {
    /** Writes an object of (id, value) fields with jd_2; an Object[] value is a nested object, an Object[][] an array of them. */
    public static void obj(Parcel p, Object[] fields) {
        int start = jd_2.j(p, 20293);
        for (int i = 0; i < fields.length; i += 2) {
            int id = (Integer) fields[i];
            Object v = fields[i + 1];
            if (v instanceof Integer || v instanceof Boolean || v instanceof Float) {
                jd_2.l(p, id, 4);
                if (v instanceof Float) p.writeFloat((Float) v);
                else p.writeInt(v instanceof Boolean ? ((Boolean) v ? 1 : 0) : (Integer) v);
            } else if (v instanceof Long || v instanceof Double) {
                jd_2.l(p, id, 8);
                if (v instanceof Long) p.writeLong((Long) v);
                else p.writeDouble((Double) v);
            } else if (v instanceof String) jd_2.f(p, id, (String) v);
            else if (v instanceof Bundle) jd_2.a(p, id, (Bundle) v);
            else if (v instanceof IBinder) jd_2.c(p, id, (IBinder) v);
            else if (v instanceof Parcelable) jd_2.e(p, id, (Parcelable) v, 0);
            else if (v instanceof Parcelable[]) jd_2.h(p, id, (Parcelable[]) v, 0);
            else {
                int s = jd_2.j(p, id);
                if (v instanceof byte[]) p.writeByteArray((byte[]) v);
                else if (v instanceof int[]) p.writeIntArray((int[]) v);
                else if (v instanceof String[]) p.writeStringArray((String[]) v);
                else if (v instanceof List) p.writeStringList((List<String>) v);
                else if (v instanceof Object[][]) {
                    p.writeInt(((Object[][]) v).length);
                    for (Object[] o : (Object[][]) v) {
                        p.writeInt(1);
                        obj(p, o);
                    }
                } else obj(p, (Object[]) v);
                jd_2.k(p, s);
            }
        }
        jd_2.k(p, start);
    }

    /** Reads what obj writes with creator, and stores it in the creator's array. */
    public static <T> T read(Parcelable.Creator creator, Object... fields) {
        Parcel p = Parcel.obtain();
        obj(p, fields);
        return at0(creator, p);
    }

    public static <T> T at0(Parcelable.Creator creator, Parcel p) {
        p.setDataPosition(0);
        Object r = creator.createFromParcel(p);
        creator.newArray(1)[0] = r;
        return (T) r;
    }

    static ParcelCreator c(int k) {
        return new ParcelCreator(k);
    }

    @Test
    public void signInAndConnectionKinds() {
        SignInRequest req = read(c(20), 1, 1, 2, new Object[]{1, 3, 2, new Account("n", "t"), 3, 7, 4, new GoogleSignInAccount("i", "e")});
        assertEquals(3, req.params.version);
        assertEquals("n", req.params.account.name);
        assertEquals(7, req.params.code);
        assertEquals("e", req.params.signInAccount.email);
        Binder binder = new Binder();
        SignInResponse res = read(c(21), 1, 2, 2, new ConnectionOutcome(4, "m"), 3, new Object[]{1, 2, 2, binder, 3, new ConnectionOutcome(5, "x"), 4, true, 5, true});
        assertEquals(4, res.outcome.code);
        assertSame(binder, res.callbackParam.binder);
        assertEquals("x", res.callbackParam.outcome.message);
        assertTrue(res.callbackParam.firstFlag && res.callbackParam.secondFlag);
        Bundle b = new Bundle();
        b.putString("k", "v");
        ExtrasBundle e = read(c(3), 1, b, 2, new FeatureInfo[]{new FeatureInfo("f", 2L)}, 3, 9,
                4, new Object[]{1, new Object[]{1, 1, 2, true, 4, 5, 5, 6}, 2, true, 4, new int[]{1, 2}, 5, 8, 6, new int[]{3}});
        assertEquals("v", e.bundle.getString("k"));
        assertEquals(2L, e.features[0].version);
        assertEquals(9, e.value);
        assertArrayEquals(new int[]{3}, e.paramsHolder.secondValues);
        assertEquals(8, e.paramsHolder.value);
        assertEquals(6, e.paramsHolder.flagsParams.secondValue);
        assertTrue(e.paramsHolder.flagsParams.firstFlag && !e.paramsHolder.flagsParams.secondFlag);
        IntentResult ir = read(c(18), 1, 1, 2, -1, 3, new Intent("go"));
        assertEquals("go", ir.intent.getAction());
        StringListResult sl = read(c(19), 1, List.of("a", "b"), 2, "t");
        assertEquals(List.of("a", "b"), sl.values);
        assertEquals("t", sl.text);
    }

    @Test
    public void getServiceRequestWrittenAndReadBack() {
        Bundle extras = new Bundle();
        extras.putInt("x", 1);
        Binder binder = new Binder();
        FeatureInfo[] features = {new FeatureInfo("f", 3L)};
        GetServiceRequest in = new GetServiceRequest(6, 1, 2, "pkg", binder, new Scope[]{new Scope("s")}, extras, new Account("a", "t"), features, new FeatureInfo[]{new FeatureInfo("g", 4L)}, true, 5, true, "tag");
        Parcel p = Parcel.obtain();
        ParcelCreator.writeToParcel(in, p, 0);
        GetServiceRequest out = at0(c(5), p);
        assertEquals(6, out.version);
        assertEquals(2, out.clientVersion);
        assertEquals("pkg", out.packageName);
        assertSame(binder, out.binder);
        assertEquals("s", out.scopes[0].uri);
        assertEquals(1, out.extras.getInt("x"));
        assertEquals("a", out.account.name);
        assertEquals("f", out.defaultFeatures[0].name);
        assertEquals(4L, out.apiFeatures[0].version);
        assertTrue(out.enabled && out.flag);
        assertEquals(5, out.mode);
        assertEquals("tag", out.tag);
    }

    @Test
    public void locationKinds() {
        WorkSource ws = new WorkSource();
        LocationAvailability la = read(c(6), 1, 2, 2, 3, 3, 4L, 4, 5, 5, new Object[][]{{1, 7, 2, 8, 3, 9L, 4, 10L}}, 6, true);
        assertEquals(5, la.status);
        assertEquals(3, la.secondStatus);
        assertEquals(10L, la.entries[0].secondTime);
        LocationSettingsQuery q = read(c(9), 1, new Object[][]{{1, 100, 2, 5L, 3, 6L, 5, 9L, 6, 2, 7, 1.5f, 8, 7L, 9, true, 10, 11L, 11, 12L, 12, 1, 13, 2, 15, true, 16, ws, 17, new CallerIdentity(1, "p")}}, 2, true, 3, true);
        LocationRequest r = (LocationRequest) q.requests.get(0);
        assertEquals(100, r.priority);
        assertEquals(6L, r.minUpdateInterval);
        assertEquals(7L, r.maxUpdateDelay);
        assertEquals(9L, r.expireAt);
        assertEquals(1.5f, r.minUpdateDistance, 0);
        assertEquals(12L, r.maxUpdateAge);
        assertEquals(2, r.throttleBehavior);
        assertTrue(r.waitForAccurateLocation && r.bypass && q.alwaysShow && q.needBle);
        assertEquals("p", r.identity.packageName);
        LocationResult lr = read(c(8), 1, new Location[]{new Location("gps")});
        assertEquals("gps", ((Location) lr.locations.get(0)).getProvider());
        SettingsQueryResult sq = read(c(10), 1, new Status(8502, "off"), 2, new Object[]{1, true, 6, true});
        assertEquals(8502, sq.status.statusCode);
        assertTrue(sq.states.gpsUsable && sq.states.blePresent && !sq.states.networkUsable);
        TrackingRequest t = read(c(13), 1, 5L, 2, true, 3, ws, 4, "t", 5, new int[]{1, 2}, 6, true, 7, "c", 8, 6L, 9, "x");
        assertArrayEquals(new int[]{1, 2}, t.codes);
        assertEquals("x", t.extraTag);
        assertEquals(6L, t.elapsedTime);
        ActivityRecognitionResult ar = read(c(14), 1, new Object[][]{{1, 3, 2, 90}}, 2, 10L, 3, 20L, 4, 1, 5, new Bundle());
        assertEquals(90, ((DetectedActivity) ar.a.get(0)).confidence);
        assertEquals(20L, ar.c);
        LocationQuery lq = read(c(15), 1, 5L, 2, 1, 3, 100, 4, 6L, 5, true, 6, ws, 7, 2, 9, new CallerIdentity(3, "q"));
        assertEquals(5L, lq.maxUpdateAge);
        assertEquals(100, lq.priority);
        assertEquals(3, lq.identity.uid);
    }

    @Test
    public void statusAndPlainKinds() {
        ToggleSetting ts = read(c(22), 1, true, 2, 7);
        assertTrue(ts.flag);
        assertEquals(7, ts.value);
        CodeFlag cf = read(c(24), 1, 3, 2, true);
        assertEquals(3, cf.value);
        PendingIntent pi = PendingIntent.getActivity(ApplicationProvider.getApplicationContext(), 0, new Intent("a"), PendingIntent.FLAG_IMMUTABLE);
        PendingIntentResult pr = read(c(23), 2, "skip", 1, pi);
        assertEquals(pi, pr.pendingIntent);
        Bundle b = new Bundle();
        b.putInt("n", 4);
        BundleMessage m = read(c(99), 1, "skip", 2, b);
        assertEquals(4, m.bundle.getInt("n"));
        Parcel p = Parcel.obtain();
        p.writeParcelable(null, 0);
        p.writeByte((byte) 1);
        SavedToggleState s = at0(c(17), p);
        assertTrue(s.enabled);
        p = Parcel.obtain();
        p.writeValue("v");
        ParcelImpl pi2 = at0(c(25), p);
        assertEquals("v", pi2.value);
    }

    @Test
    public void absentFieldsKeepDefaults() {
        LocationRequest r = read(c(7), 4, 5L, 14, 6);
        assertEquals(102, r.priority);
        assertEquals(3600000L, r.interval);
        assertEquals(-1L, r.maxUpdateAge);
        assertEquals(Long.MAX_VALUE, r.expireAt);
        assertEquals(0, r.workSource.size());
        GetServiceRequest g = read(c(5));
        assertTrue(g.extras.isEmpty());
        assertSame(GetServiceRequest.DEFAULT_SCOPES, g.scopes);
        assertSame(g.defaultFeatures, g.apiFeatures);
        LocationAvailability la = read(c(6), 9, "unknown");
        assertEquals(1000, la.status);
        assertEquals(1, la.firstStatus);
        LocationQuery lq = read(c(15), 8, 1L);
        assertEquals(Long.MAX_VALUE, lq.maxUpdateAge);
    }

    @Test
    public void activityResultChecks() {
        Object[][] one = {{1, 3, 2, 90}};
        assertEquals("Must have at least 1 detected activity",
                assertThrows(IllegalArgumentException.class, () -> read(c(14), 2, 1L, 3, 1L)).getMessage());
        assertEquals("Must set times",
                assertThrows(IllegalArgumentException.class, () -> read(c(14), 1, one, 2, 1L)).getMessage());
    }

    @Test
    public void wrongObjectHeaderIsRejected() {
        Parcel p = Parcel.obtain();
        jd_2.k(p, jd_2.j(p, 20294));
        p.setDataPosition(0);
        assertThrows(IllegalArgumentException.class, () -> c(2).createFromParcel(p));
    }
}
