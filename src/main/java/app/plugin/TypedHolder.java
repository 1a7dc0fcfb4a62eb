/*
 * One class answers many unrelated callback, parser and connection interfaces through a single
 * untyped payload and an int kind. Each method casts payload to the type it needs, so an instance
 * works only through the interfaces that match how it was built. The int constructor picks the
 * payload from the kind, such as a counter, a byte buffer, a header bag or an XML factory. Other
 * constructors copy a quirk list, pull one value out of another holder's list, or build a header
 * bag with standard request headers. The kind also chooses the behaviour of onFailure, onSuccess
 * and toString, and several callbacks change the payload's state while holding that payload's own
 * lock.
 */
package app.plugin;

import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.k2_2;
import androidx.camera.core.impl.z0_2;

import app.core.Bootstrap;

import com.google.android.gms.internal.mlkit_vision_face_bundled.jf_2;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;

import source.PeriodLoader;
import source.PeriodStream;

import resource.Resource;

import listener.SeekCallback;

import app.parcel.Assertions;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.locks.Lock;

import apiclient.ClientState;
import apiclient.ConnectionCallback;
import apiclient.ConnectionListener;
import apiclient.ConnectionManager;
import apiclient.ConnectionState;
import apiclient.ConnectionTask;

import media.MediaPeriodCallback;
import media.SequenceableLoader;
import media.TrackGroupArray;

import permission.PermissionListener;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import base.Constants;
import base.Format;
import base.ParserErrors;

import channel.MethodResult;

import loader.Tracker;

import common.Consumer;
import common.ParsableByteArray;

import collect.ArrayValues;
import collect.MultimapStore;
import collect.Preconditions;
import collect.ValueList;

import vtt.TtmlBuilder;
import vtt.TtmlParser;

import cue.Cue;
import cue.CueBuilder;

import subtitle.OutputOptions;
import subtitle.SubtitleOutput;
import subtitle.SubtitleParser;

import textutil.Strings;

import manifest.ManifestParser;

import holder.HeaderBag;

import datasource.DataReader;

import drm.DecryptInfo;
import drm.DrmSession;

import event.Message;
import event.SampleReader;

import stats.Counter;

import connection.ConnectionResult;

import api.ApiClient;

import request.PendingRequest;
import request.ResultHolder;

import task.Runner;

import futures.ResultCallback;

public class TypedHolder implements SubtitleParser, com.dexterous.flutterlocalnotifications.f_2, k2_2,
        MediaPeriodCallback, ResultCallback, ConnectionCallback, SeekCallback,
        io.flutter.plugin.editing.a_2, PluginCallback, PermissionListener, ClientState, ConnectionListener, Tracker {

    public static volatile TypedHolder instance;

    /**
     * Stores the value and code exactly as given, with no check that they match; kind 11 and kind
     * 2 select special branches later.
     */
    public TypedHolder(Object value, int code) {
        kind = code;
        payload = value;
    }

    private final void ignoreFailure(Throwable error) {}

    /**
     * Joins the simple class names of a quirk-list payload with " | ": quirks of classes A and B
     * give "A | B", and an empty list gives "".
     */
    public static String describeClasses(TypedHolder self) {
        ArrayList<String> out = new ArrayList<>();
        for (Quirk quirk : (ArrayList<Quirk>) self.payload) {
            out.add(quirk.getClass().getSimpleName());
        }
        return String.join(" | ", out);
    }

    /**
     * Its real type is fixed by the constructor; calling a method that expects another type fails
     * with ClassCastException.
     */
    public Object payload;
    public int kind;

    @Override
    public void release() {

    }

    @Override
    public void begin() {
        // Cancels every pending request first, then swaps the listener set for the shared
        // immutable empty set rather than clearing the old one.
        ConnectionManager manager = (ConnectionManager) this.payload;
        for (PendingRequest request : (Collection<PendingRequest>) manager.pendingRequests.values()) {
            request.cancel();
        }

        manager.subscriptions.listeners = Collections.EMPTY_SET;
    }

    @Override
    public Object parse(Uri uri, DataReader inputStream) throws IOException {
        try {
            XmlPullParser parser = ((XmlPullParserFactory) this.payload).newPullParser();
            parser.setInput(inputStream, null);
            return new ManifestParser(uri.toString()).parse(parser);
        } catch (XmlPullParserException e) {
            // An I/O failure wrapped inside the parser exception is unwrapped so callers see it as
            // a plain IOException; other failures become a parser exception with no message.
            if (e.getDetail() instanceof IOException) {
                throw (IOException) e.getDetail();
            }
            throw ParserErrors.createParserException(null, e);
        }
    }

    @Override
    public void onContinueLoadingRequested(SequenceableLoader loaderSource) {
        PeriodStream stream = (PeriodStream) loaderSource;
        PeriodLoader periodLoader = (PeriodLoader) this.payload;
        periodLoader.callback.onContinueLoadingRequested(periodLoader);
    }

    @Override
    public void setConnectionResult(ConnectionResult result) {
        ConnectionState state = (ConnectionState) this.payload;
        state.lock.lock();

        try {
            state.result = result;
            ConnectionState.notifyResult(state);
        } finally {
            state.lock.unlock();
        }

    }

    @Override
    public void replySuccess(boolean granted) {
        ((MethodResult) this.payload).success(granted);
        return;
    }


    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public ApiClient requireConnected(ApiClient client) {
        // Always throws, whatever client is passed.
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    public void onResponse(Message message) {

    }

    /**
     * The name is trimmed and normalized and the value is trimmed, so addHeader(" CSeq ", " 1 ")
     * stores "1" under the normalized "CSeq" key. The store is created on first use, and a
     * repeated name appends another value instead of replacing the earlier one.
     */
    public void addHeader(String name, String value) {
        HeaderBag bag = (HeaderBag) this.payload;
        String key = Strings.normalizeHeaderName(name.trim());
        String trimmedValue = value.trim();
        Preconditions.checkEntry(key, trimmedValue);
        MultimapStore map = (MultimapStore) bag.store;
        if (map == null) {
            map = MultimapStore.create();
            bag.store = map;
        }

        // A name seen for the first time gets a new value list sized for 4 entries, registered in
        // the store before the value is added.
        ValueList values = (ValueList) map.get(key);
        if (values == null) {
            Preconditions.checkNonnegative(4, "expectedSize");
            values = new ArrayValues(4);
            MultimapStore currentStore = (MultimapStore) bag.store;
            if (currentStore == null) {
                currentStore = MultimapStore.create();
                bag.store = currentStore;
            }

            currentStore.put(key, values);
        }

        values.add(trimmedValue);
    }

    public void addHeaders(List headers) {
        // Parse a block of headers sent as raw strings.
        // Expected format: each line looks like "Header-Name: value"
        for (int i = 0; i < headers.size(); i++) {
            String header = (String) headers.get(i);

            // Splits at the first colon and drops at most one following whitespace. The limit of 2
            // keeps later colons, so "Date: 10:00" gives value "10:00", and a line with no colon
            // is skipped.
            String[] split = header.split(":\\s?", 2);
            if (split.length == 2) {
                addHeader(split[0], split[1]);
            }
        }
    }

    public boolean containsType(Class<?> type) {
        // Check whether any stored value is of a specific type (or subtype).
        for (Quirk quirk : (ArrayList<Quirk>) this.payload) {
            // isAssignableFrom also matches subclasses and implemented interfaces, so asking for a
            // superclass finds its subclasses.
            if (type.isAssignableFrom(quirk.getClass())) {
                return true;
            }
        }
        return false;
    }

    public Quirk findByClass(Class<?> clazz) {
        // Find and return the first value with the exact class requested.
        for (Quirk quirk : (ArrayList<Quirk>) this.payload) {
            // Exact class comparison: unlike containsType and filterByClass, a subclass of the
            // requested class does not match.
            if (quirk.getClass() == clazz) {
                return quirk;
            }
        }
        return null;
    }

    public ArrayList filterByClass(Class<?> clazz) {
        // Return all values that match the requested type (or subtype).
        ArrayList<Quirk> result = new ArrayList<>();
        for (Quirk quirk : (ArrayList<Quirk>) this.payload) {
            if (clazz.isAssignableFrom(quirk.getClass())) {
                result.add(quirk);
            }
        }
        return result;
    }

    public DrmSession getDrmSession() {
        return null;
    }

    public SampleReader getReader() {
        return (SampleReader) this.payload;
    }

    public UUID getUuid() {
        return Constants.uuid;
    }

    public int getPriority() {
        return 1;
    }

    public void finishPreparation() {
        PeriodLoader periodLoader = (PeriodLoader) this.payload;
        // Only the call that brings the pending count to zero or below continues; with a count of
        // 3, the first two calls return early and the third builds the track groups.
        if (--periodLoader.pendingCount > 0) {
            return;
        }

        PeriodStream[] streams = periodLoader.streams;
        // The first pass sums the track counts to size the array; the second copies each stream's
        // formats in stream order. Streams with 2 and 3 tracks give 5 slots: indices 0–1 from the
        // first stream and 2–4 from the second.
        int total = 0;
        for (PeriodStream stream : streams) {
            stream.prepare();
            total += stream.trackGroup.length;
        }

        Format[] formats = new Format[total];
        PeriodStream[] allStreams = periodLoader.streams;
        int index = 0;
        for (PeriodStream stream : allStreams) {
            stream.prepare();
            int count = stream.trackGroup.length;
            int i = 0;
            while (i < count) {
                stream.prepare();
                formats[index] = stream.trackGroup.get(i);
                i++;
                index++;
            }
        }

        // The track groups are stored before onPrepared runs, so the callback already sees them on
        // the loader.
        periodLoader.trackGroups = new TrackGroupArray(formats);
        periodLoader.callback.onPrepared(periodLoader);
    }


    public void onEvent(Message message) {

    }

    public boolean isSupported(String mimeType) {
        return false;
    }

    @Override
    public void setParameters(Bundle parameters) {
        ((MediaCodec) this.payload).setParameters(parameters);
        return;
    }

    @Override
    public void flush() {

    }

    @Override
    public z0_2 getConfig() {
        return (z0_2) this.payload;
    }

    /**
     * The buffer offset is always 0, and the crypto info comes from the DecryptInfo.
     */
    @Override
    public void queueSecureInputBuffer(int index, DecryptInfo info, long timeUs, int flags) {
        ((MediaCodec) this.payload).queueSecureInputBuffer(index, 0, info.cryptoInfo, timeUs, flags);
        return;
    }

    /**
     * The buffer offset is always 0; only the size, timestamp and flags come from the caller.
     */
    @Override
    public void queueInputBuffer(int index, int size, long timeUs, int flags) {
        ((MediaCodec) this.payload).queueInputBuffer(index, 0, size, timeUs, flags);
        return;
    }

    @Override
    public void onStart(Bundle bundle) {

    }

    @Override
    public void onComplete(ConnectionResult result, ResultHolder holder, boolean remote) {

    }

    @Override
    public void onFailure(Throwable throwable) {
        try {
            // Only kind 11 reacts, by closing its Resource payload. Anything close throws is
            // passed on unchecked through rethrow.
            switch (this.kind) {
                case 11:
                    ((Resource) this.payload).close();
                    return;
                default:
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Kind 11 ignores success. Every other kind runs its payload as a Runner, so it must hold
        // one when used here.
        switch (this.kind) {
            case 11: {
                return;
            }
            default: {
                ((Runner) this.payload).run();
                return;
            }
        }
    }

    @Override
    public void dispatchAvailability(Object callback) {
        ((LocationCallback) callback).onLocationAvailability((LocationAvailability) this.payload);
    }

    @Override
    public void shutdown() {

    }

    @Override
    public void start() {

    }

    @Override
    public void startConnecting() {
        // The new task and the signalAll both happen while holding the manager's lock, which
        // signalAll requires; waiters wake only after the task has begun. Any earlier task
        // reference is overwritten.
        ConnectionManager manager = (ConnectionManager) this.payload;
        manager.lock.lock();

        try {
            manager.task = new ConnectionTask(
                    manager,
                    manager.clientKey,
                    manager.options,
                    manager.callbacks,
                    manager.extras,
                    manager.lock,
                    manager.timeout
            );
            manager.task.begin();
            manager.condition.signalAll();
        } finally {
            manager.lock.unlock();
        }

    }

    @Override
    public void parseCues(
            byte[] data,
            int offset,
            int length,
            OutputOptions options,
            Consumer output
    ) {
        ParsableByteArray sampleData = (ParsableByteArray) this.payload;
        // The limit is set to offset + length and the position to offset, so bytesLeft covers only
        // the caller's window: offset 10 and length 30 read bytes 10 to 39.
        sampleData.setData(offset + length, data);
        sampleData.setPosition(offset);

        ArrayList<Cue> allCues = new ArrayList<>();

        while (sampleData.bytesLeft() > 0) {
            boolean available = sampleData.bytesLeft() >= 8;
            Assertions.checkArgument("Incomplete Mp4Webvtt Top Level box header found.", available);

            // Each box starts with a 4-byte size that includes these 8 header bytes, which is why
            // skipping a box needs only size − 8 more bytes.
            int boxSize = sampleData.readInt();
            int boxType = sampleData.readInt();

            if (boxType != 1987343459) {
                // Not a cue box: skip it
                sampleData.skipBytes(boxSize - 8);
                continue;
            }

            // Cue box type is "vttc"
            CharSequence cueText = null;
            CueBuilder settingsBuilder = null;

            // Each sub-box's payload, size − 8 bytes, is decoded as UTF-8 and stepped over.
            // Settings fill a builder and the text sub-box gives the cue text; sub-boxes of other
            // types are decoded and dropped, and a repeated sub-box overwrites the earlier result.
            int bytesRemaining = boxSize - 8;

            while (bytesRemaining > 0) {
                available = bytesRemaining >= 8;
                Assertions.checkArgument("Incomplete vtt cue box header found.", available);

                int subBoxSize = sampleData.readInt();
                int subBoxType = sampleData.readInt();

                bytesRemaining -= 8;
                int textLength = subBoxSize - 8;

                String text = new String(
                        sampleData.data,
                        sampleData.position,
                        textLength,
                        StandardCharsets.UTF_8
                );

                sampleData.skipBytes(textLength);
                bytesRemaining -= textLength;

                // settings box
                if (subBoxType == 1937011815) {
                    TtmlBuilder ttmlBuilder = new TtmlBuilder();
                    TtmlParser.parse(text, ttmlBuilder);
                    settingsBuilder = ttmlBuilder.build();
                } else if (subBoxType == 1885436268) {
                    String trimmedText = text.trim();
                    cueText = TtmlParser.parseText(null, Collections.EMPTY_LIST, trimmedText);
                }
            }

            // A cue box with no text still yields a cue with empty text. With settings, the
            // settings builder keeps its layout and has its bitmap cleared.
            if (cueText == null) {
                cueText = "";
            }
            Cue finalCue;
            if (settingsBuilder != null) {
                settingsBuilder.text = cueText;
                settingsBuilder.bitmap = null;
                finalCue = settingsBuilder.build();
            } else {
                TtmlBuilder ttmlBuilder = new TtmlBuilder();
                ttmlBuilder.text = cueText;
                finalCue = ttmlBuilder.build().build();
            }
            allCues.add(finalCue);
        }

        // All cues go out together in a single output, an empty list when no cue boxes were found,
        // with both times set to Long.MIN_VALUE + 1.
        output.accept(new SubtitleOutput(-9223372036854775807L, -9223372036854775807L, allCues));
    }


    @Override
    public void onRetry(int attemptNumber) {

    }


    /**
     * Returns a string representation; for the counter variant the current count is appended.
     */
    @Override
    public String toString() {
        // For kind 2 with a count of 3 the result looks like "TypedHolder@1b6d3586[Count = 3]".
        switch (kind) {
            case 2:
                String description = super.toString();
                String suffix = "[Count = " + ((Counter) this.payload).count() + ']';
                return description + suffix;
            default:
                return super.toString();
        }

    }

    @Override
    public void reportPermissionInProgress() {
        ((MethodResult) this.payload)
                .error("permissionRequestInProgress", "Another permission request is already in progress", null);
        return;
    }


    @Override
    public void onConnectionSuspended(int cause) {
        // The suspended flag toggles on each call. A call that finds it clear sets it and tells
        // the observer, and the next call clears it and uses dispatchSuspended instead, so
        // successive calls alternate between the two paths.
        ConnectionState state = (ConnectionState) this.payload;
        Lock lock = state.lock;
        lock.lock();

        try {
            if (state.suspended) {
                state.suspended = false;
                ConnectionState.dispatchSuspended(state, cause);
            } else {
                state.suspended = true;
                state.observer.onConnectionSuspended(cause);
            }
        } finally {
            lock.unlock();
        }

    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Records SUCCESS and notifies under the lock in the same way as setConnectionResult.
        ConnectionState state = (ConnectionState) this.payload;
        state.lock.lock();

        try {
            state.result = ConnectionResult.SUCCESS;
            ConnectionState.notifyResult(state);
        } finally {
            state.lock.unlock();
        }
    }

    /**
     * The list is copied into a new ArrayList, so later changes to the caller's list do not reach
     * the quirk lookups.
     */
    public TypedHolder(List list) {
        kind = 3;
        payload = new ArrayList<>(list);
    }

    /**
     * The copied value is null when the other holder's list has no quirk of exactly that class.
     */
    public TypedHolder(TypedHolder holder) {
        kind = 4;
        AeFpsRangeLegacyQuirk quirk = (AeFpsRangeLegacyQuirk) holder.findByClass(AeFpsRangeLegacyQuirk.class);
        payload = quirk == null ? null : quirk.a;
    }

    /**
     * Builds a kind 23 header bag and adds User-Agent and CSeq, with request id 7 becoming "7".
     * Session is added only when non-null.
     */
    public TypedHolder(String userAgent, String session, int requestId) {
        this(23);
        addHeader("User-Agent", userAgent);
        String cseq = String.valueOf(requestId);
        addHeader("CSeq", cseq);
        if (session != null) {
            addHeader("Session", session);
        }
    }

    /**
     * Kind 19 leaves payload null, and any code not listed gets an empty HashMap. Kind 5 reads
     * Bootstrap.instance, which must be non-null at construction. Kind 28 turns a factory failure
     * into an unchecked RuntimeException.
     */
    public TypedHolder(int code) {
        this.kind = code;
        switch (code) {
            case 2: {
                this.payload = new Counter();
                return;
            }
            case 6: {
                this.payload = new ParsableByteArray();
                return;
            }
            case 13: {
                this.payload = jf_2.a(Looper.getMainLooper());
                return;
            }
            case 5: {
                ExtraCroppingQuirk quirk = (ExtraCroppingQuirk) Bootstrap.instance.findByClass(ExtraCroppingQuirk.class);
                this.payload = quirk;
                return;
            }
            case 23: {
                this.payload = new HeaderBag(13);
                return;
            }
            case 28: {
                try {
                    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                    this.payload = factory;
                    return;
                } catch (XmlPullParserException e) {
                    throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
                }
            }
            case 19:
                return;
            default:

                this.payload = new HashMap<>();
                return;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
