/*
 * Builds parcels in a tagged layout, where each field is an int id followed by its value, using
 * the obj helper, then reads them back with ParcelCreator instances chosen by an int kind. The
 * tests check which id fills which field and that absent ids keep defaults. They also check that
 * unknown ids are skipped, that validation rejects incomplete input and that a wrong object header
 * fails. at0 rewinds the parcel and stores each result in the creator's own array, so a creator
 * that builds the wrong type fails with ArrayStoreException. A few kinds are read from plain
 * parcel writes, and one from a full writeToParcel round trip.
 */
package app.parcel;

import static org.junit.Assert.*;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.os.*;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.mlkit_vision_face_bundled.jd_2;
import com.google.android.gms.location.*;

import java.util.List;

import connection.*;
import identity.CallerIdentity;
import location.*;
import message.BundleMessage;
import signin.*;
import status.*;
import widget.SavedToggleState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {
    /** Writes an object of (id, value) fields with jd_2; an Object[] value is a nested object, an Object[][] an array of them. */
    public static void obj(Parcel p, Object[] fields) {
        // The value returned here goes back to jd_2.k at the end, so every field written in
        // between belongs to this object; nested objects open and close their own pair inside.
        int start = jd_2.j(p, 20293);
        // Fields alternate id and value, so an odd-length array throws
        // ArrayIndexOutOfBoundsException at fields[i + 1].
        for (int i = 0; i < fields.length; i += 2) {
            int id = (Integer) fields[i];
            Object v = fields[i + 1];
            if (v instanceof Integer || v instanceof Boolean || v instanceof Float) {
                // The size 4 matches the single int or float written next; a Boolean is written as
                // 1 or 0.
                jd_2.l(p, id, 4);
                if (v instanceof Float) p.writeFloat((Float) v);
                else p.writeInt(v instanceof Boolean ? ((Boolean) v ? 1 : 0) : (Integer) v);
            } else if (v instanceof Long || v instanceof Double) {
                // Long and Double take 8, the size of one writeLong or writeDouble.
                jd_2.l(p, id, 8);
                if (v instanceof Long) p.writeLong((Long) v);
                else p.writeDouble((Double) v);
            } else if (v instanceof String) jd_2.f(p, id, (String) v);
            else if (v instanceof Bundle) jd_2.a(p, id, (Bundle) v);
            else if (v instanceof IBinder) jd_2.c(p, id, (IBinder) v);
            else if (v instanceof Parcelable) jd_2.e(p, id, (Parcelable) v, 0);
            else if (v instanceof Parcelable[]) jd_2.h(p, id, (Parcelable[]) v, 0);
            else {
                // Every other kind is written between its own j/k pair keyed by the field id.
                int s = jd_2.j(p, id);
                if (v instanceof byte[]) p.writeByteArray((byte[]) v);
                else if (v instanceof int[]) p.writeIntArray((int[]) v);
                else if (v instanceof String[]) p.writeStringArray((String[]) v);
                else if (v instanceof List) p.writeStringList((List<String>) v);
                else if (v instanceof Object[][]) {
                    // An array of objects writes its count, then for each element a 1 followed by
                    // that element's fields.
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
        // The same obj layout is written and read back at once, so a test states fields and
        // expected values side by side.
        Parcel p = Parcel.obtain();
        obj(p, fields);
        return at0(creator, p);
    }

    static <T> T at0(Parcelable.Creator creator, Parcel p) {
        // Writing leaves the position at the end, so reading must start again from 0.
        p.setDataPosition(0);
        Object r = creator.createFromParcel(p);
        // Storing into newArray(1) checks that the array's element type matches what
        // createFromParcel returned.
        creator.newArray(1)[0] = r;
        return (T) r;
    }

    static ParcelCreator c(int k) {
        return new ParcelCreator(k);
    }

    @Test
    public void signInConnectionAndPlainKinds() {
        Binder binder = new Binder();
        // Id 2 holds a nested object whose ids 1 to 4 fill the params, including the account and
        // the sign-in account.
        SignInRequest req = read(c(20), 2, new Object[]{1, 3, 2, new Account("n", "t"), 3, 7, 4, new GoogleSignInAccount("i", "e")});
        assertEquals("n", req.params.account.name);
        assertEquals("e", req.params.signInAccount.email);
        // In the nested callback object, id 5 true sets secondFlag while firstFlag keeps its
        // default false.
        SignInResponse res = read(c(21), 2, new ConnectionOutcome(4, "m"), 3, new Object[]{2, binder, 3, new ConnectionOutcome(5, "x"), 5, true});
        assertEquals(4, res.outcome.code);
        assertSame(binder, res.callbackParam.binder);
        assertTrue(res.callbackParam.secondFlag && !res.callbackParam.firstFlag);
        ExtrasBundle e = read(c(3), 2, new FeatureInfo[]{new FeatureInfo("f", 2L)}, 3, 9,
                4, new Object[]{1, new Object[]{2, true, 5, 6}, 5, 8, 6, new int[]{3}});
        assertEquals(2L, e.features[0].version);
        assertArrayEquals(new int[]{3}, e.paramsHolder.secondValues);
        assertEquals(6, e.paramsHolder.flagsParams.secondValue);
        assertTrue(e.paramsHolder.flagsParams.firstFlag);
        // The nested kinds' arrays hold what their creators make.
        Object[] nested = {req.params, res.callbackParam, e.paramsHolder.flagsParams, null, e.paramsHolder};
        // Index 3 is skipped by the loop.
        for (int k : new int[]{0, 1, 2, 4}) c(k).newArray(1)[0] = nested[k];
        assertEquals("go", ((IntentResult) read(c(18), 2, -1, 3, new Intent("go"))).intent.getAction());
        assertEquals(List.of("a"), ((StringListResult) read(c(19), 1, List.of("a"), 2, "t")).values);
        assertEquals(7, ((ToggleSetting) read(c(22), 1, true, 2, 7)).value);
        assertTrue(((CodeFlag) read(c(24), 1, 3, 2, true)).flag);
        PendingIntent pi = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent("a"), PendingIntent.FLAG_IMMUTABLE);
        // Ids come out of order (2 before 1), and the reader matches by id, so the unused "skip"
        // string does not disturb the PendingIntent.
        assertEquals(pi, ((PendingIntentResult) read(c(23), 2, "skip", 1, pi)).pendingIntent);
        Bundle b = new Bundle();
        b.putInt("n", 4);
        assertEquals(4, ((BundleMessage) read(c(99), 1, "skip", 2, b)).bundle.getInt("n"));
        Parcel p = Parcel.obtain();
        // Kind 17 reads a plain parcel, a null parcelable then a byte, with no tagged header; byte
        // 1 makes enabled true.
        p.writeParcelable(null, 0);
        p.writeByte((byte) 1);
        assertTrue(((SavedToggleState) at0(c(17), p)).enabled);
        p = Parcel.obtain();
        // Kind 25 reads a value written with writeValue.
        p.writeValue("v");
        assertEquals("v", ((ParcelImpl) at0(c(25), p)).value);
    }

    @Test
    public void getServiceRequestWrittenAndReadBack() {
        Bundle extras = new Bundle();
        extras.putInt("x", 1);
        Binder binder = new Binder();
        GetServiceRequest in = new GetServiceRequest(6, 1, 2, "pkg", binder, new Scope[]{new Scope("s")}, extras, new Account("a", "t"),
                new FeatureInfo[]{new FeatureInfo("f", 3L)}, new FeatureInfo[]{new FeatureInfo("g", 4L)}, true, 5, false, "tag");
        Parcel p = Parcel.obtain();
        // A full round trip: the creator's static writer must produce what kind 5 reads, field for
        // field.
        ParcelCreator.writeToParcel(in, p, 0);
        GetServiceRequest out = at0(c(5), p);
        assertEquals(6, out.version);
        assertEquals(2, out.clientVersion);
        assertSame(binder, out.binder);
        assertEquals("s", out.scopes[0].uri);
        assertEquals(1, out.extras.getInt("x"));
        assertEquals("a", out.account.name);
        assertEquals("f", out.defaultFeatures[0].name);
        assertEquals("g", out.apiFeatures[0].name);
        assertTrue(out.enabled && !out.flag);
        assertEquals(5, out.mode);
        assertEquals("tag", out.tag);
    }

    @Test
    public void locationKinds() {
        WorkSource ws = new WorkSource();
        // Id 2 fills secondStatus and id 4 fills status; id 5 is an array of entry objects, each
        // with its own ids.
        LocationAvailability la = read(c(6), 2, 3, 4, 5, 5, new Object[][]{{1, 7, 4, 10L}}, 6, true);
        assertEquals(5, la.status);
        assertEquals(3, la.secondStatus);
        assertEquals(10L, la.entries[0].secondTime);
        // Each request id maps to its own field, for example 5 to expireAt (9), 8 to
        // maxUpdateDelay (7) and 11 to maxUpdateAge (12).
        LocationSettingsQuery q = read(c(9), 1, new Object[][]{{1, 100, 5, 9L, 7, 1.5f, 8, 7L, 11, 12L, 13, 2, 15, true, 16, ws, 17, new CallerIdentity(1, "p")}}, 3, true);
        LocationRequest r = (LocationRequest) q.requests.get(0);
        assertEquals(100, r.priority);
        assertEquals(7L, r.maxUpdateDelay);
        assertEquals(9L, r.expireAt);
        assertEquals(1.5f, r.minUpdateDistance, 0);
        assertEquals(12L, r.maxUpdateAge);
        assertEquals(2, r.throttleBehavior);
        assertTrue(r.bypass && q.needBle && !q.alwaysShow);
        assertEquals("p", r.identity.packageName);
        LocationResult lr = read(c(8), 1, new Location[]{new Location("gps")});
        assertEquals("gps", ((Location) lr.locations.get(0)).getProvider());
        // A Status parcelable sits next to a nested states object whose ids 1 and 6 set gpsUsable
        // and blePresent, leaving networkUsable false.
        SettingsQueryResult sq = read(c(10), 1, new Status(8502, "off"), 2, new Object[]{1, true, 6, true});
        assertEquals(8502, sq.status.statusCode);
        assertTrue(sq.states.gpsUsable && sq.states.blePresent && !sq.states.networkUsable);
        TrackingRequest t = read(c(13), 3, ws, 5, new int[]{1, 2}, 8, 6L, 9, "x");
        assertArrayEquals(new int[]{1, 2}, t.codes);
        assertEquals("x", t.extraTag);
        // The detected activity's id 2 gives confidence 90, and ids 2 and 3 of the result give the
        // two times, 10 and 20.
        ActivityRecognitionResult ar = read(c(14), 1, new Object[][]{{1, 3, 2, 90}}, 2, 10L, 3, 20L, 4, 1);
        assertEquals(90, ((DetectedActivity) ar.a.get(0)).confidence);
        assertEquals(20L, ar.c);
        // Only the array checks of kinds 11 and 16 are exercised, with objects already read above.
        c(11).newArray(1)[0] = sq.states;
        c(16).newArray(1)[0] = ar.a.get(0);
        LocationQuery lq = read(c(15), 1, 5L, 3, 100, 9, new CallerIdentity(3, "q"));
        assertEquals(5L, lq.maxUpdateAge);
        assertEquals(100, lq.priority);
        assertEquals(3, lq.identity.uid);
    }

    @Test
    public void absentFieldsKeepDefaultsAndUnknownOnesAreSkipped() {
        // Ids 4 and 14 touch none of the asserted fields, so priority, interval, maxUpdateAge and
        // workSource keep their defaults.
        LocationRequest r = read(c(7), 4, 5L, 14, 6);
        assertEquals(102, r.priority);
        assertEquals(3600000L, r.interval);
        assertEquals(-1L, r.maxUpdateAge);
        assertEquals(0, r.workSource.size());
        // An object with no fields still reads: extras are empty, scopes use the shared
        // DEFAULT_SCOPES, and both feature arrays share one instance.
        GetServiceRequest g = read(c(5));
        assertTrue(g.extras.isEmpty());
        assertSame(GetServiceRequest.DEFAULT_SCOPES, g.scopes);
        assertSame(g.defaultFeatures, g.apiFeatures);
        // An unknown id 9 is skipped, and status keeps its default of 1000.
        assertEquals(1000, ((LocationAvailability) read(c(6), 9, "unknown")).status);
        // Id 8 does not fill maxUpdateAge, which stays Long.MAX_VALUE.
        assertEquals(Long.MAX_VALUE, ((LocationQuery) read(c(15), 8, 1L)).maxUpdateAge);
    }

    @Test
    public void activityResultChecks() {
        assertEquals("Must have at least 1 detected activity",
                assertThrows(IllegalArgumentException.class, () -> read(c(14), 2, 1L, 3, 1L)).getMessage());
        assertEquals("Must set times",
                assertThrows(IllegalArgumentException.class, () -> read(c(14), 1, new Object[][]{{1, 3}}, 2, 1L)).getMessage());
    }

    @Test
    public void wrongObjectHeaderIsRejected() {
        Parcel p = Parcel.obtain();
        // An object opened with a header other than the one obj uses, and closed with no fields,
        // is rejected by kind 2.
        jd_2.k(p, jd_2.j(p, 20294));
        p.setDataPosition(0);
        assertThrows(IllegalArgumentException.class, () -> c(2).createFromParcel(p));
    }
}
