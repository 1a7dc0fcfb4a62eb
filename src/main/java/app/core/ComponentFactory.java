/*
 * Uses one int kind, fixed at construction, to pick what each interface method does, so one class
 * serves as extractor factory, dependency provider, transformer and registrar processor.
 * createComponents maps the kind to a single extractor, provide maps it to an executor or a
 * transport value, and apply maps it to one of two input types. The kinds each method recognises
 * are handled separately, so a kind meant for one method still reaches a default branch in the
 * others. Static helpers read SoC fields from Build and signing info from a PackageInfo.
 */
package app.core;

import android.content.pm.PackageInfo;
import android.content.pm.SigningInfo;
import android.os.Build;

import app.transport.PacketStreamExtractor;
import app.transport.TransportStreamExtractor;
import app.transport.SyncWordExtractor;
import app.transport.FrameSyncExtractor;
import app.transport.HeaderScanExtractor;
import app.transport.PayloadReaderFactory;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;

import app.components.RegistrarProcessor;
import app.components.InstanceProvider;
import app.components.DependencyContainer;

import app.executor.InlineExecutor;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import app.format.FormatWrapper;

import app.parser.ParserDefaults;

import app.extractor.MediaExtractor;
import app.extractor.MediaExtractorFactory;

import app.transform.Transformer;

import app.collect.ImmutableSeq;
import app.collect.SeqUtils;
import app.collect.RegularSeq;

import app.container.ContainerExtractor;
import app.packet.PacketExtractor;
import app.fallback.FallbackExtractor;
import app.common.TimeOffset;
import app.stream.StreamSession;
import app.mapping.ItemMapper;

public final class ComponentFactory implements Transformer, MediaExtractorFactory, InstanceProvider, RegistrarProcessor {
    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Each call builds a new one-element array. Kinds 2, 6 and 8 to 12 each select a specific
     * extractor, and any other kind, for example 0 or 24, gets FallbackExtractor.
     */
    @Override
    public MediaExtractor[] createComponents() {
        if (kind == 6) {
            return new MediaExtractor[]{new PacketExtractor()};
        }
        if (kind == 8) {
            return new MediaExtractor[]{new SyncWordExtractor()};
        }
        if (kind == 9) {
            return new MediaExtractor[]{new FrameSyncExtractor()};
        }
        if (kind == 10) {
            return new MediaExtractor[]{new HeaderScanExtractor(0)};
        }
        if (kind == 11) {
            return new MediaExtractor[]{new PacketStreamExtractor()};
        }
        if (kind != 12) {
            if (kind == 2) {
                return new MediaExtractor[]{new ContainerExtractor()};
            }
            return new MediaExtractor[]{new FallbackExtractor()};
        }
        // Only kind 12 reaches here. Its extractor gets a fresh zero time offset and a payload
        // reader factory built with an empty sequence.
        TimeOffset timeOffset = new TimeOffset(0L);
        return new MediaExtractor[]{new TransportStreamExtractor(1, 1, ParserDefaults.DEFAULT, timeOffset, new PayloadReaderFactory(0, RegularSeq.EMPTY))};
    }

    @Override
    public Object provide(DependencyContainer container) {
        // Kinds 24, 25 and 26 each read a different ExecutorsRegistrar field, and 27 returns the
        // shared inline executor. Every other kind defers to TransportRegistrar with the
        // container.
        switch (this.kind) {
            case 24:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 25:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 26:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 27:
                return InlineExecutor.INSTANCE;
            default:
                return TransportRegistrar.a(container);
        }
    }

    @Override
    public Object apply(Object input) {
        // Kind 1 expects a FormatWrapper and returns a one-item sequence of its value. Every other
        // kind expects a StreamSession, and a mismatched input fails with ClassCastException.
        if (kind != 1) {
            StreamSession session = (StreamSession) input;
            session.checkPrepared();
            return ImmutableSeq.copyOf(SeqUtils.transform(session.tracks.items, new ItemMapper(27)));
        }
        return ImmutableSeq.of(((FormatWrapper) input).value);
    }

    /**
     * Build.SOC_MANUFACTURER and Build.SOC_MODEL exist only from API level 31, so callers must be
     * on that level before calling these.
     */
    public static String getSocManufacturer() {
        return Build.SOC_MANUFACTURER;
    }

    public static String getSocModel() {
        return Build.SOC_MODEL;
    }

    /**
     * PackageInfo.signingInfo exists only from API level 28.
     */
    public static SigningInfo getSigningInfo(PackageInfo packageInfo) {
        return packageInfo.signingInfo;
    }

    @Override
    public List getComponents(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }
}
