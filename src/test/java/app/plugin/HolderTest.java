/*
 * Tests TypedHolder, one holder class whose constructor overloads, some with an int selector, wrap
 * very different payloads and forward calls to them. The payloads are quirk lists, RTSP headers, a
 * connection manager and state, a period loader, a media codec, a method result, location
 * availability, runners and resources, and a counter. Each test builds the payload, drives it only
 * through the holder and then checks the payload's fields or the callbacks it reached. Call order
 * matters in several tests, such as the repeated suspension and the two-step preparation.
 */
package app.plugin;

import static org.junit.Assert.*;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.util.Range;

import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.QuirkSettings;
import androidx.camera.core.impl.h2_2;

import apiclient.ConnectionCallback;
import apiclient.ConnectionManager;
import apiclient.ConnectionState;
import channel.MethodResult;
import collect.MultimapStore;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import connection.ConnectionResult;
import drm.DecryptInfo;
import holder.HeaderBag;
import media.MediaPeriodCallback;
import media.SequenceableLoader;
import media.TrackGroupArray;
import base.Format;
import request.PendingRequest;
import resource.Resource;
import source.PeriodLoader;
import source.PeriodStream;
import stats.Counter;
import task.Runner;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;

@RunWith(RobolectricTestRunner.class)
public class HolderTest {
    /**
     * A subclass lets the test tell exact-class lookup apart from lookups that accept subtypes.
     */
    static class SubQuirk extends ExtraCroppingQuirk {}

    // D10, with the fault case: findByClass takes the exact class only, the others take subtypes.
    @Test
    public void quirks() {
        Range<Integer> range = new Range<>(15, 30);
        TypedHolder quirks = new TypedHolder(Arrays.asList(new SubQuirk(), new AeFpsRangeLegacyQuirk(range)));
        // findByClass misses the subclass instance, while containsType and filterByClass count it
        // as an ExtraCroppingQuirk.
        assertNull(quirks.findByClass(ExtraCroppingQuirk.class));
        assertTrue(quirks.containsType(ExtraCroppingQuirk.class));
        assertEquals(2, quirks.filterByClass(Quirk.class).size());
        assertEquals(1, quirks.filterByClass(ExtraCroppingQuirk.class).size());
        // Simple class names are joined with " | " in list order.
        assertEquals("SubQuirk | AeFpsRangeLegacyQuirk", TypedHolder.describeClasses(quirks));
        // Built from the holder, the payload is the very range given to AeFpsRangeLegacyQuirk.
        assertSame(range, new TypedHolder(quirks).payload);

        // TypedHolder(5) reads the quirk settings set here: with ExtraCroppingQuirk force-enabled
        // the payload is that quirk, and with nothing enabled it is null.
        h2_2.c.a.set(new QuirkSettings(true, Collections.singleton(ExtraCroppingQuirk.class), Collections.emptySet()));
        assertTrue(new TypedHolder(5).payload instanceof ExtraCroppingQuirk);
        h2_2.c.a.set(new QuirkSettings(true, Collections.emptySet(), Collections.emptySet()));
        assertNull(new TypedHolder(5).payload);
    }

    // D11, with lines without a colon and repeated names.
    @Test
    public void rtspHeaders() {
        // The null second argument adds no Session header, so the keys start with User-Agent and
        // then CSeq with 3.
        TypedHolder headers = new TypedHolder("agent", null, 3);
        // "cseq" is stored under CSeq after the existing 3, Transport splits at the first colon
        // only, and the line without a colon is dropped.
        headers.addHeaders(Arrays.asList("cseq: 4", "Transport:RTP/AVP;a=b:c", "no colon here"));
        MultimapStore store = (MultimapStore) ((HeaderBag) headers.payload).store;
        assertEquals(Arrays.asList("User-Agent", "CSeq", "Transport"), new ArrayList<>(store.keySet()));
        assertEquals(Arrays.asList("3", "4"), store.get("CSeq"));
        assertEquals(Arrays.asList("RTP/AVP;a=b:c"), store.get("Transport"));
        // A Session value is stored trimmed.
        assertEquals(Arrays.asList("s1"), ((MultimapStore) ((HeaderBag) new TypedHolder("a", " s1 ", 1).payload).store).get("Session"));
    }

    // D14, with a second suspension in a row.
    @Test
    public void connections() {
        ConnectionManager manager = new ConnectionManager();
        PendingRequest request = new PendingRequest();
        manager.pendingRequests.put("r", request);
        manager.subscriptions.listeners = Collections.singleton("l");
        manager.clientKey = "key";
        TypedHolder disconnected = new TypedHolder(manager, 0);
        // begin cancels pending requests and clears the subscription listeners.
        disconnected.begin();
        assertTrue(request.cancelled);
        assertTrue(manager.subscriptions.listeners.isEmpty());
        // startConnecting creates a task carrying the client key and a start time above 0.
        disconnected.startConnecting();
        assertEquals("key", manager.task.clientKey);
        assertTrue(manager.task.startedAt > 0);
        // requireConnected throws while the manager has not connected.
        assertThrows(IllegalStateException.class, () -> disconnected.requireConnected(null));

        ConnectionState state = new ConnectionState();
        List<Integer> causes = new ArrayList<>();
        state.observer = new ConnectionCallback() {
            public void onConnected(Bundle hint) {}

            public void onConnectionSuspended(int cause) { causes.add(cause); }
        };
        TypedHolder connection = new TypedHolder(state, 0);
        connection.setConnectionResult(new ConnectionResult(8));
        assertEquals(8, state.result.code);
        // onConnected replaces the stored result (code 8) with ConnectionResult.SUCCESS.
        connection.onConnected(null);
        assertSame(ConnectionResult.SUCCESS, state.result);
        // A first suspension marks the state suspended, keeps the result and tells the observer
        // cause 1.
        connection.onConnectionSuspended(1);
        assertTrue(state.suspended);
        assertSame(ConnectionResult.SUCCESS, state.result);
        // A second suspension in a row clears the flag and the result and does not reach the
        // observer, so causes holds only 1.
        connection.onConnectionSuspended(2);
        assertFalse(state.suspended);
        assertNull(state.result);
        assertEquals(Arrays.asList(1), causes);
    }

    // D15
    @Test
    public void periods() {
        List<Object> calls = new ArrayList<>();
        MediaPeriodCallback callback = new MediaPeriodCallback() {
            public void onContinueLoadingRequested(SequenceableLoader source) { calls.add(source); }

            public void onPrepared(SequenceableLoader period) { calls.add("prepared"); }
        };
        Format[] f = new Format[5];
        for (int i = 0; i < 5; i++) f[i] = new Format("f" + i, "video/mp4", null, i, 0, 0);
        PeriodStream a = new PeriodStream();
        PeriodStream b = new PeriodStream();
        a.trackGroup = new TrackGroupArray(f[0], f[1]);
        b.trackGroup = new TrackGroupArray(f[2], f[3], f[4]);
        PeriodLoader loader = new PeriodLoader(callback, a, b);
        TypedHolder holder = new TypedHolder(loader, 0);
        // A child's continue-loading request reaches the callback with the loader itself, not the
        // child.
        holder.onContinueLoadingRequested(b);
        // Preparation finishes only on the second call, one per child period, so trackGroups is
        // still null after the first.
        holder.finishPreparation();
        assertNull(loader.trackGroups);
        holder.finishPreparation();
        // The groups of both children are joined in child order, f0 to f4, before onPrepared is
        // called.
        assertEquals(5, loader.trackGroups.length);
        for (int i = 0; i < 5; i++) assertSame(f[i], loader.trackGroups.get(i));
        assertEquals(Arrays.asList(loader, "prepared"), calls);
    }

    // D16
    @Test
    public void callbacks() throws IOException {
        // The fake decoder copies input to output, so size and time can be checked on the output
        // side.
        ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> out.put(in)));
        MediaCodec codec = MediaCodec.createDecoderByType("audio/raw");
        codec.configure(MediaFormat.createAudioFormat("audio/raw", 8000, 1), null, null, 0);
        codec.start();
        TypedHolder adapter = new TypedHolder(codec, 0);
        adapter.setParameters(new Bundle());
        int index = codec.dequeueInputBuffer(0);
        codec.getInputBuffer(index).put(new byte[] {1, 2, 3});
        // The index, size (3) and time (100) reach the codec unchanged, as the output info shows.
        adapter.queueInputBuffer(index, 3, 100L, 0);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // Polls until the codec produces output.
        while (codec.dequeueOutputBuffer(info, 0) < 0) {}
        assertEquals(3, info.size);
        assertEquals(100L, info.presentationTimeUs);
        DecryptInfo crypto = new DecryptInfo();
        crypto.cryptoInfo.set(1, new int[] {0}, new int[] {3}, new byte[16], new byte[16], MediaCodec.CRYPTO_MODE_AES_CTR);
        // The secure path takes its crypto details from the wrapped cryptoInfo.
        adapter.queueSecureInputBuffer(codec.dequeueInputBuffer(0), crypto, 200L, 0);
        codec.release();

        List<Object> replies = new ArrayList<>();
        TypedHolder permission = new TypedHolder(new MethodResult() {
            public void success(Object result) { replies.add(result); }

            public void error(String code, String message, Object details) { replies.add(code); }
        }, 0);
        permission.replySuccess(true);
        // reportPermissionInProgress sends an error whose code is "permissionRequestInProgress".
        permission.reportPermissionInProgress();
        assertEquals(Arrays.asList(true, "permissionRequestInProgress"), replies);

        LocationAvailability availability = new LocationAvailability(0, 0, 0, 0L, null);
        // The callback receives the wrapped availability object itself.
        new TypedHolder(availability, 0).dispatchAvailability(new LocationCallback() {
            public void onLocationAvailability(LocationAvailability a) { replies.add(a); }
        });
        assertSame(availability, replies.get(2));

        // Runner runs its task on success; with selector 11 a Resource closes only on failure, so
        // "never" is not added.
        new TypedHolder(new Runner(() -> replies.add("ran")), 0).onSuccess(null);
        new TypedHolder(new Resource(() -> replies.add("closed")), 11).onFailure(new Exception());
        new TypedHolder(new Resource(() -> replies.add("never")), 11).onSuccess(null);
        assertEquals(Arrays.asList("ran", "closed"), replies.subList(3, 5));
        // A checked exception from close comes out unwrapped.
        assertThrows(IOException.class, () -> new TypedHolder(new Resource(() -> { throw new IOException(); }), 11).onFailure(null));

        Counter counter = new Counter();
        counter.set(3);
        // With selector 2, toString ends with the counter's current value.
        assertTrue(new TypedHolder(counter, 2).toString().endsWith("[Count = 3]"));
    }
}
