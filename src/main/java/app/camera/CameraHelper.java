/*
 * Bundles several unrelated jobs behind seven untyped slots whose meaning depends on the
 * constructor used and on kind. The kind-3 constructor serves the Flutter camera plugin: it keeps
 * the activity, messenger and texture registry, opens an image-stream event channel and registers
 * this object on every CameraApi message channel through setUp. create then builds a Camera and
 * stores it in the camera slot, which setImageFormat, lockCaptureOrientation, setJpegQuality and
 * the two video recording methods read, so create must run first. get() either resolves a video
 * encoder configuration (kind 0) or assembles a ConfigBuilder from object sources, and build()
 * turns the slots into an InstallationEntry once setRegistrationStatus has run and the two Long
 * slots are filled.
 */
package app.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;
import android.util.Size;

import androidx.camera.core.impl.Timebase;

import channel.PigeonChannel;
import channel.TextureEventApi;

import clock.ClockSource;

import collections.SmallMap;

import com.google.android.gms.internal.mlkit_vision_face_bundled.n9_2;

import dispatch.EventDispatcher;

import encoder.ConfigBuilder;
import encoder.EncoderConfig;
import encoder.EncoderDataSpace;

import events.GlobalEventApi;

import factory.FeatureFactory;

import features.FeatureSet;

import focus.AutoFocusSetting;

import fps.FpsRangeSetting;

import handlers.CameraCallback;

import inject.ObjectSource;

import installation.InstallationEntry;
import installation.RegistrationState;

import io.flutter.embedding.engine.renderer.l;
import io.flutter.plugins.camera.Camera;
import io.flutter.plugins.camera.e0_2;
import io.flutter.plugins.camera.f0_2;
import io.flutter.plugins.camera.j0_2;
import io.flutter.plugins.camera.n0_2;
import io.flutter.plugins.camera.o0_2;
import io.flutter.plugins.camera.p_2;
import io.flutter.plugins.camera.q0_2;
import io.flutter.plugins.camera.s0_2;
import io.flutter.plugins.camera.t0_2;
import io.flutter.plugins.camera.w_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import jpeg.JpegQualitySetting;

import messaging.Messenger;

import permissions.PermissionChecker;

import platform.ScreenOrientation;

import provider.ObjectFactory;

import registry.PermissionRegistry;

import resolution.ResolutionLevel;

import signin.AccountOptions;

import spec.EncoderSpec;

import store.EventStore;
import store.MetricsStore;

import stream.EventStream;

import supplier.ValueSupplier;

import sync.SyncGuard;

import transport.Backends;

import unnamed.Strings;

import video.ColorRange;
import video.FrameRates;

/**
 * Which of get()'s two branches runs is decided only by kind, so a helper built for the camera
 * plugin (kind 3) would take the default branch, which expects every slot it reads to hold an
 * ObjectSource.
 */
public final class CameraHelper implements ValueSupplier, ObjectFactory {

    /**
     * Selects the role: 0 picks the encoder-config branch of get(), any other value the default
     * branch; the fixed constructors set 7, 5 and 3, the others take it from the caller. It is
     * final, so a helper cannot change role after construction.
     */
    public final int kind;
    /**
     * The seven slots are typed Object because each role stores different things in them; every
     * reader casts, so a slot holding the wrong type fails with ClassCastException at the cast,
     * not at the assignment. For example activity holds an Activity for the camera role, a MIME
     * type String in get() case 0 and a String id in build().
     */
    public Object activity;
    public Object messenger;
    public Object registry;
    public Object extra;
    public Object textureEntry;
    public Object imageStreamChannel;
    /**
     * Set by create and read by the camera methods; only setImageFormat checks it for null, the
     * others dereference it directly, so they need create to have run.
     */
    public Object camera;

    /**
     * Leaves every slot null; callers fill the public fields afterwards, for example messenger via
     * setRegistrationStatus before build.
     */
    public CameraHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Fixed kind 7 role: the parent helper goes into messenger, and the two strings and four lists
     * fill the remaining slots in argument order; get() would handle such a helper through its
     * default branch.
     */
    public CameraHelper(CameraHelper parent, String str, String str2, ArrayList arrayList, ArrayList arrayList2, List list, ArrayList arrayList3) {
        this.kind = 7;
        this.messenger = parent;
        this.activity = str;
        this.registry = str2;
        this.extra = arrayList;
        this.textureEntry = arrayList2;
        this.imageStreamChannel = list;
        this.camera = arrayList3;
    }

    /**
     * Fixed kind 5 role with null-tolerant defaults: a null listener set becomes the empty set, a
     * null map the empty map and null options AccountOptions.DEFAULT. messenger keeps an
     * unmodifiable view of the caller's set, so later changes to that set stay visible there,
     * while registry receives a snapshot copy.
     */
    public CameraHelper(Set listeners, SmallMap smallMap, String str, String str2, AccountOptions accountOptions) {
        this.kind = 5;
        Map map = smallMap;
        Set listenerSet;
        if (listeners == null) {
            listenerSet = Collections.EMPTY_SET;
        } else {
            listenerSet = Collections.unmodifiableSet(listeners);
        }
        this.messenger = listenerSet;
        if (smallMap == null) {
            map = Collections.EMPTY_MAP;
        }
        this.extra = map;
        this.activity = str;
        this.textureEntry = str2;
        this.imageStreamChannel = accountOptions == null ? AccountOptions.DEFAULT : accountOptions;
        // The copy is taken before the map check, but registry is assigned only after it; the
        // first map value found is read and then a ClassCastException is thrown, so construction
        // succeeds only for a null or empty map.
        HashSet allListeners = new HashSet(listenerSet);
        Iterator iterator = map.values().iterator();
        if (iterator.hasNext()) {
            iterator.next();
            throw new ClassCastException();
        }
        this.registry = Collections.unmodifiableSet(allListeners);
    }

    /**
     * Generic form: stores each argument in the slot of the same name and takes kind from the
     * caller, e.g. kind 0 with a MIME string, Timebase, EncoderSpec, Size, profile, ColorRange and
     * Range in that order for the encoder branch of get().
     */
    public CameraHelper(Object activity, Object messenger, Object registry, Object extra, Object textureEntry, Object imageStreamChannel, Object camera, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.messenger = messenger;
        this.registry = registry;
        this.extra = extra;
        this.textureEntry = textureEntry;
        this.imageStreamChannel = imageStreamChannel;
        this.camera = camera;
    }

    /**
     * Camera plugin role: textureEntry holds the texture registry that create draws new textures
     * from, and imageStreamChannel an event stream that startVideoRecording can attach a frame
     * handler to. setUp is called last, after every slot is assigned, because it publishes this
     * object to the message handlers; moving it earlier would let them see unset slots.
     */
    public CameraHelper(Activity activity, Messenger messenger, PermissionChecker permissions, PermissionRegistry permissionRegistry, l textureRegistry) {
        this.kind = 3;
        this.activity = activity;
        this.messenger = messenger;
        this.registry = permissions;
        this.extra = permissionRegistry;
        this.textureEntry = textureRegistry;
        this.imageStreamChannel = new EventStream(messenger, "plugins.flutter.io/camera_android/imageStream");
        setUp(messenger, this);
    }

    /**
     * Turns a failure into an error reply: CameraAccessException gets the code CameraAccess, any
     * other exception the code error, both carrying the exception message and null details; e.g.
     * an IllegalStateException with message busy is reported as error with message busy.
     */
    public static void reportError(Exception exc, s0_2 result) {
        if (exc instanceof CameraAccessException) {
            result.a(new e0_2("CameraAccess", exc.getMessage(), null));
        } else {
            result.a(new e0_2("error", exc.getMessage(), null));
        }
    }

    /**
     * Same mapping as reportError for the other result type, so the two must be kept in step when
     * codes change.
     */
    public static void reportCompletionError(Exception exc, t0_2 result) {
        if (exc instanceof CameraAccessException) {
            result.a(new e0_2("CameraAccess", exc.getMessage(), null));
        } else {
            result.a(new e0_2("error", exc.getMessage(), null));
        }
    }

    /**
     * Binds or unbinds all 29 CameraApi methods on the messenger: each method name gets its own
     * channel, and with a non-null api every handler wraps the api together with a different
     * integer from 0 to 28, while a null api clears each handler. The integers are not in channel
     * order (resumeVideoRecording uses 11, setExposureOffset 1), so each pairing must be preserved
     * when blocks are added or moved.
     */
    public static void setUp(Messenger messenger, CameraHelper api) {
        // One codec instance is shared by all channels, so requests and replies on every method
        // use the same encoding.
        f0_2 codec = f0_2.a;
        PigeonChannel availableCamerasChannel = new PigeonChannel(messenger, "dev.flutter.pigeon.camera_android.CameraApi.getAvailableCameras", codec, null);
        if (api != null) {
            availableCamerasChannel.setMessageHandler(new w_2(api, 0));
        } else {
            availableCamerasChannel.setMessageHandler(null);
        }
        PigeonChannel createChannel = new PigeonChannel(messenger, "dev.flutter.pigeon.camera_android.CameraApi.create", codec, null);
        if (api != null) {
            createChannel.setMessageHandler(new w_2(api, 2));
        } else {
            createChannel.setMessageHandler(null);
        }
        PigeonChannel initializeChannel = new PigeonChannel(messenger, "dev.flutter.pigeon.camera_android.CameraApi.initialize", codec, null);
        if (api != null) {
            initializeChannel.setMessageHandler(new w_2(api, 13));
        } else {
            initializeChannel.setMessageHandler(null);
        }
        PigeonChannel disposeChannel = new PigeonChannel(messenger, "dev.flutter.pigeon.camera_android.CameraApi.dispose", codec, null);
        if (api != null) {
            disposeChannel.setMessageHandler(new w_2(api, 14));
        } else {
            disposeChannel.setMessageHandler(null);
        }
        PigeonChannel lockOrientationChannel = new PigeonChannel(messenger, "dev.flutter.pigeon.camera_android.CameraApi.lockCaptureOrientation", codec, null);
        if (api != null) {
            lockOrientationChannel.setMessageHandler(new w_2(api, 15));
        } else {
            lockOrientationChannel.setMessageHandler(null);
        }
        PigeonChannel unlockOrientationChannel = new PigeonChannel(messenger, "dev.flutter.pigeon.camera_android.CameraApi.unlockCaptureOrientation", codec, null);
        if (api != null) {
            unlockOrientationChannel.setMessageHandler(new w_2(api, 16));
        } else {
            unlockOrientationChannel.setMessageHandler(null);
        }
        PigeonChannel takePictureChannel = new PigeonChannel(messenger, "dev.flutter.pigeon.camera_android.CameraApi.takePicture", codec, null);
        if (api != null) {
            takePictureChannel.setMessageHandler(new w_2(api, 17));
        } else {
            takePictureChannel.setMessageHandler(null);
        }
        PigeonChannel startRecordingChannel = new PigeonChannel(messenger, "dev.flutter.pigeon.camera_android.CameraApi.startVideoRecording", codec, null);
        if (api != null) {
            startRecordingChannel.setMessageHandler(new w_2(api, 18));
        } else {
            startRecordingChannel.setMessageHandler(null);
        }
        PigeonChannel stopRecordingChannel = new PigeonChannel(messenger, "dev.flutter.pigeon.camera_android.CameraApi.stopVideoRecording", codec, null);
        if (api != null) {
            stopRecordingChannel.setMessageHandler(new w_2(api, 19));
        } else {
            stopRecordingChannel.setMessageHandler(null);
        }
        PigeonChannel pauseRecordingChannel = new PigeonChannel(messenger, "dev.flutter.pigeon.camera_android.CameraApi.pauseVideoRecording", codec, null);
        if (api != null) {
            pauseRecordingChannel.setMessageHandler(new w_2(api, 20));
        } else {
            pauseRecordingChannel.setMessageHandler(null);
        }
        PigeonChannel resumeRecordingChannel = new PigeonChannel(messenger, "dev.flutter.pigeon.camera_android.CameraApi.resumeVideoRecording", codec, null);
        if (api != null) {
            resumeRecordingChannel.setMessageHandler(new w_2(api, 11));
        } else {
            resumeRecordingChannel.setMessageHandler(null);
        }
        PigeonChannel startImageStreamChannel = new PigeonChannel(messenger, "dev.flutter.pigeon.camera_android.CameraApi.startImageStream", codec, null);
        if (api != null) {
            startImageStreamChannel.setMessageHandler(new w_2(api, 21));
        } else {
            startImageStreamChannel.setMessageHandler(null);
        }
        PigeonChannel stopImageStreamChannel = new PigeonChannel(messenger, "dev.flutter.pigeon.camera_android.CameraApi.stopImageStream", codec, null);
        if (api != null) {
            stopImageStreamChannel.setMessageHandler(new w_2(api, 22));
        } else {
            stopImageStreamChannel.setMessageHandler(null);
        }
        PigeonChannel flashModeChannel = new PigeonChannel(messenger, "dev.flutter.pigeon.camera_android.CameraApi.setFlashMode", codec, null);
        if (api != null) {
            flashModeChannel.setMessageHandler(new w_2(api, 23));
        } else {
            flashModeChannel.setMessageHandler(null);
        }
        PigeonChannel exposureModeChannel = new PigeonChannel(messenger, "dev.flutter.pigeon.camera_android.CameraApi.setExposureMode", codec, null);
        if (api != null) {
            exposureModeChannel.setMessageHandler(new w_2(api, 24));
        } else {
            exposureModeChannel.setMessageHandler(null);
        }
        PigeonChannel exposurePointChannel = new PigeonChannel(messenger, "dev.flutter.pigeon.camera_android.CameraApi.setExposurePoint", codec, null);
        if (api != null) {
            exposurePointChannel.setMessageHandler(new w_2(api, 25));
        } else {
            exposurePointChannel.setMessageHandler(null);
        }
        PigeonChannel minExposureOffsetChannel = new PigeonChannel(messenger, "dev.flutter.pigeon.camera_android.CameraApi.getMinExposureOffset", codec, null);
        if (api != null) {
            minExposureOffsetChannel.setMessageHandler(new w_2(api, 26));
        } else {
            minExposureOffsetChannel.setMessageHandler(null);
        }
        PigeonChannel maxExposureOffsetChannel = new PigeonChannel(messenger, "dev.flutter.pigeon.camera_android.CameraApi.getMaxExposureOffset", codec, null);
        if (api != null) {
            maxExposureOffsetChannel.setMessageHandler(new w_2(api, 27));
        } else {
            maxExposureOffsetChannel.setMessageHandler(null);
        }
        PigeonChannel exposureStepChannel = new PigeonChannel(messenger, "dev.flutter.pigeon.camera_android.CameraApi.getExposureOffsetStepSize", codec, null);
        if (api != null) {
            exposureStepChannel.setMessageHandler(new w_2(api, 28));
        } else {
            exposureStepChannel.setMessageHandler(null);
        }
        PigeonChannel exposureOffsetChannel = new PigeonChannel(messenger, "dev.flutter.pigeon.camera_android.CameraApi.setExposureOffset", codec, null);
        if (api != null) {
            exposureOffsetChannel.setMessageHandler(new w_2(api, 1));
        } else {
            exposureOffsetChannel.setMessageHandler(null);
        }
        PigeonChannel focusModeChannel = new PigeonChannel(messenger, "dev.flutter.pigeon.camera_android.CameraApi.setFocusMode", codec, null);
        if (api != null) {
            focusModeChannel.setMessageHandler(new w_2(api, 3));
        } else {
            focusModeChannel.setMessageHandler(null);
        }
        PigeonChannel focusPointChannel = new PigeonChannel(messenger, "dev.flutter.pigeon.camera_android.CameraApi.setFocusPoint", codec, null);
        if (api != null) {
            focusPointChannel.setMessageHandler(new w_2(api, 4));
        } else {
            focusPointChannel.setMessageHandler(null);
        }
        PigeonChannel maxZoomChannel = new PigeonChannel(messenger, "dev.flutter.pigeon.camera_android.CameraApi.getMaxZoomLevel", codec, null);
        if (api != null) {
            maxZoomChannel.setMessageHandler(new w_2(api, 5));
        } else {
            maxZoomChannel.setMessageHandler(null);
        }
        PigeonChannel minZoomChannel = new PigeonChannel(messenger, "dev.flutter.pigeon.camera_android.CameraApi.getMinZoomLevel", codec, null);
        if (api != null) {
            minZoomChannel.setMessageHandler(new w_2(api, 6));
        } else {
            minZoomChannel.setMessageHandler(null);
        }
        PigeonChannel zoomLevelChannel = new PigeonChannel(messenger, "dev.flutter.pigeon.camera_android.CameraApi.setZoomLevel", codec, null);
        if (api != null) {
            zoomLevelChannel.setMessageHandler(new w_2(api, 7));
        } else {
            zoomLevelChannel.setMessageHandler(null);
        }
        PigeonChannel pausePreviewChannel = new PigeonChannel(messenger, "dev.flutter.pigeon.camera_android.CameraApi.pausePreview", codec, null);
        if (api != null) {
            pausePreviewChannel.setMessageHandler(new w_2(api, 8));
        } else {
            pausePreviewChannel.setMessageHandler(null);
        }
        PigeonChannel resumePreviewChannel = new PigeonChannel(messenger, "dev.flutter.pigeon.camera_android.CameraApi.resumePreview", codec, null);
        if (api != null) {
            resumePreviewChannel.setMessageHandler(new w_2(api, 9));
        } else {
            resumePreviewChannel.setMessageHandler(null);
        }
        PigeonChannel descriptionChannel = new PigeonChannel(messenger, "dev.flutter.pigeon.camera_android.CameraApi.setDescriptionWhileRecording", codec, null);
        if (api != null) {
            descriptionChannel.setMessageHandler(new w_2(api, 10));
        } else {
            descriptionChannel.setMessageHandler(null);
        }
        PigeonChannel jpegQualityChannel = new PigeonChannel(messenger, "dev.flutter.pigeon.camera_android.CameraApi.setJpegImageQuality", codec, null);
        if (api != null) {
            // The last channel returns instead of using else; the outcome matches the other
            // blocks.
            jpegQualityChannel.setMessageHandler(new w_2(api, 12));
            return;
        }
        jpegQualityChannel.setMessageHandler(null);
    }

    /**
     * Only three properties are required: registration status in messenger and the two Long values
     * in textureEntry and imageStreamChannel; the String slots may stay null. Each missing name is
     * appended with a leading space, so with registration status and expiresInSecs absent the
     * message reads Missing required properties: registrationStatus expiresInSecs.
     */
    public InstallationEntry build() {
        String missing = ((RegistrationState) this.messenger) == null ? " registrationStatus" : "";
        if (((Long) this.textureEntry) == null) {
            missing = missing.concat(" expiresInSecs");
        }
        if (((Long) this.imageStreamChannel) == null) {
            missing = Strings.concat(missing, " tokenCreationEpochInSecs");
        }
        if (missing.isEmpty()) {
            // Arguments follow the slot order activity, messenger, registry, extra, textureEntry,
            // imageStreamChannel, camera, so the slots must hold the types these casts expect.
            return new InstallationEntry((String) this.activity, (RegistrationState) this.messenger, (String) this.registry, (String) this.extra, (Long) this.textureEntry, (Long) this.imageStreamChannel, (String) this.camera);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * Requires a created camera and reports its absence with the cameraNotFound code instead of a
     * NullPointerException; a null group still fails at the switch with a NullPointerException.
     */
    public final void setImageFormat(n0_2 imageFormatGroup) {
        Camera camera = (Camera) this.camera;
        if (camera == null) {
            throw new e0_2("cameraNotFound", "Camera not found. Please call the 'create' method before calling 'initialize'.", null);
        }
        try {
            // Android ImageFormat constants: YUV_420_888, JPEG, NV21.
            Integer imageFormat;
            switch (imageFormatGroup) {
                case YUV420:
                    imageFormat = ImageFormat.YUV_420_888;
                    break;
                case JPEG:
                    imageFormat = ImageFormat.JPEG;
                    break;
                case NV21:
                    imageFormat = ImageFormat.NV21;
                    break;
                default:
                    // Reached only by an enum constant other than YUV420, JPEG and NV21, which
                    // would need its own case here.
                    throw new IllegalStateException("Unreachable code");
            }
            camera.f(imageFormat);
        } catch (CameraAccessException exc) {
            // Rewrapped with the code CameraAccessException, which differs from the CameraAccess
            // code that reportError uses for the same exception type.
            throw new e0_2("CameraAccessException", exc.getMessage(), null);
        }
    }

    /**
     * Registers a new texture, uses its id both as the value returned to the caller and as the
     * name of the per-texture event channel, and builds a Camera around it, with events posted
     * through a Handler on the main looper. The result replaces whatever was in the camera slot,
     * so the camera methods afterwards act on this newest camera only.
     */
    public final Long create(String cameraName, o0_2 mediaSettings) throws CameraAccessException {
        io.flutter.embedding.engine.renderer.i_2 texture = ((l) this.textureEntry).d();
        long id = texture.a;
        EventDispatcher cameraPlatformInterface = new EventDispatcher(new Handler(Looper.getMainLooper()), new GlobalEventApi((Messenger) this.messenger, 21), new TextureEventApi((Messenger) this.messenger, String.valueOf(id)), 21, false);
        p_2 cameraProperties = new p_2(cameraName, (CameraManager) ((Activity) this.activity).getSystemService("camera"));
        Long minFpsValue = mediaSettings.b;
        // Long settings are narrowed with intValue and a null setting stays null; a value beyond
        // the int range wraps, e.g. 4294967326 becomes 30.
        Integer minFps = minFpsValue == null ? null : Integer.valueOf(minFpsValue.intValue());
        Long maxFpsValue = mediaSettings.c;
        Integer maxFps = maxFpsValue == null ? null : Integer.valueOf(maxFpsValue.intValue());
        Long bitrateValue = mediaSettings.d;
        Integer bitrate = bitrateValue == null ? null : Integer.valueOf(bitrateValue.intValue());
        q0_2 requestedPreset = mediaSettings.a;
        ResolutionLevel preset;
        // A null preset throws NullPointerException at this switch before any Camera is built,
        // although the texture has already been taken from the registry.
        switch (requestedPreset) {
            case LOW:
                preset = ResolutionLevel.low;
                break;
            case MEDIUM:
                preset = ResolutionLevel.medium;
                break;
            case HIGH:
                preset = ResolutionLevel.high;
                break;
            case VERY_HIGH:
                preset = ResolutionLevel.veryHigh;
                break;
            case ULTRA_HIGH:
                preset = ResolutionLevel.ultraHigh;
                break;
            case MAX:
                preset = ResolutionLevel.max;
                break;
            default:
                throw new IllegalStateException("Unreachable code");
        }
        // mediaSettings.e is unboxed with booleanValue, so a null value throws here, also after
        // the texture was taken.
        Camera camera = new Camera((Activity) this.activity, texture, new FeatureFactory(21), cameraPlatformInterface, cameraProperties, new io.flutter.plugins.camera.i_2(preset, mediaSettings.e.booleanValue(), minFps, maxFps, bitrate));
        this.camera = camera;
        return id;
    }

    /**
     * Maps the platform orientation one to one onto ScreenOrientation and writes it into the
     * sensor orientation feature of the camera's FeatureSet; a null argument throws at the switch,
     * and a missing camera at the field access.
     */
    public void lockCaptureOrientation(j0_2 deviceOrientation) {
        Camera camera = (Camera) this.camera;
        ScreenOrientation orientation;
        switch (deviceOrientation) {
            case PORTRAIT_UP:
                orientation = ScreenOrientation.PORTRAIT_UP;
                break;
            case PORTRAIT_DOWN:
                orientation = ScreenOrientation.PORTRAIT_DOWN;
                break;
            case LANDSCAPE_LEFT:
                orientation = ScreenOrientation.LANDSCAPE_LEFT;
                break;
            case LANDSCAPE_RIGHT:
                orientation = ScreenOrientation.LANDSCAPE_RIGHT;
                break;
            default:
                throw new IllegalStateException("Unreachable code");
        }
        camera.a.getSensorOrientation().lockedCaptureOrientation = orientation;
    }

    /**
     * The setting is created on first use and stored, so later calls update the same entry.
     * quality is narrowed with intValue, and a null quality throws.
     */
    public void setJpegQuality(Long quality) {
        Camera camera = (Camera) this.camera;
        // Looked up under JPEG_QUALITY in the FeatureSet's entry map, the same map that the
        // recording methods write AUTO_FOCUS and FPS_RANGE into.
        JpegQualitySetting jpegQuality = (JpegQualitySetting) camera.a.entries.get("JPEG_QUALITY");
        if (jpegQuality == null) {
            p_2 settings = camera.i;
            jpegQuality = new JpegQualitySetting(settings);
            // The 100 is overwritten two lines below on success; it remains only if quality is
            // null, because the entry is already in the map when the unboxing throws.
            jpegQuality.quality = 100;
            camera.a.entries.put("JPEG_QUALITY", jpegQuality);
        }
        jpegQuality.quality = quality.intValue();
    }

    /**
     * kind 0 resolves a video encoder configuration from a profile; any other kind collects
     * dependencies from its slots into a ConfigBuilder.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 0: {
                String mimeType = (String) this.activity;
                Size resolution = (Size) this.extra;
                androidx.camera.core.impl.f_2 videoProfile = (androidx.camera.core.impl.f_2) this.textureEntry;
                int profileFrameRate = videoProfile.d;
                Range expectedRange = (Range) this.camera;
                Range unspecifiedRange = FrameRates.UNSPECIFIED_RANGE;
                int frameRate;
                // An expected range equal to FrameRates.UNSPECIFIED_RANGE means no constraint and
                // the profile rate is used as is; otherwise the profile rate is clamped into the
                // range, e.g. profile 60 with range [15, 30] gives 30, and profile 24 with that
                // range stays 24.
                if (!Objects.equals(expectedRange, unspecifiedRange)) {
                    frameRate = (Integer) expectedRange.clamp(profileFrameRate);
                } else {
                    frameRate = profileFrameRate;
                }
                // Logs the resolved rate with its inputs under the tag VidEncVdPrflRslvr, printing
                // <UNSPECIFIED> in place of an unconstrained range.
                n9_2.a("VidEncVdPrflRslvr",
                        String.format("Resolved frame rate %dfps [Video profile frame rate: %dfps, Expected operating range: %s]",
                        Integer.valueOf(frameRate), Integer.valueOf(profileFrameRate),
                        Objects.equals(expectedRange, unspecifiedRange) ? "<UNSPECIFIED>" : expectedRange));
                n9_2.a("VidEncVdPrflRslvr", "Resolved VIDEO frame rate: " + frameRate + "fps");
                Range bitrateRange = ((EncoderSpec) this.registry).bitrateRange;
                n9_2.a("VidEncVdPrflRslvr", "Using resolved VIDEO bitrate from EncoderProfiles");
                // Combines several profile fields with the resolved frame rate, the target width
                // and height, the color bit depth and the EncoderSpec bitrate range; frameRate
                // sits next to videoProfile.d, the profile rate it was derived from, so keep that
                // argument order when editing.
                int bitrate = EncoderConfigUtil.computeBitrate(videoProfile.c, ((ColorRange) this.imageStreamChannel).bitDepth, videoProfile.h, frameRate, videoProfile.d, resolution.getWidth(), videoProfile.e, resolution.getHeight(), videoProfile.f, bitrateRange);
                int profile = videoProfile.g;
                // The data space depends on the profile value and the MIME type, both of which are
                // also stored in the config.
                EncoderDataSpace dataSpace = EncoderConfigUtil.dataSpaceFor(profile, mimeType);
                ConfigBuilder builder = EncoderConfig.builder();
                builder.mimeType = mimeType;
                Timebase inputTimebase = (Timebase) this.messenger;
                // Only the timebase gets an explicit null check, made after the bitrate work; the
                // other values come from casts and are stored as they are.
                if (inputTimebase == null) {
                    throw new NullPointerException("Null inputTimebase");
                }
                builder.inputTimebase = inputTimebase;
                builder.resolution = resolution;
                builder.bitrate = bitrate;
                builder.frameRate = frameRate;
                builder.profile = profile;
                builder.dataSpace = dataSpace;
                return builder.build();
            }
            default: {
                // Every slot read here must hold an ObjectSource except extra, which is cast to
                // EventStream before its own get is called; each call to this method fetches the
                // values anew from the sources, and the two clocks are created fresh every time.
                Context context = (Context) ((ObjectSource) this.activity).get();
                Backends backends = (Backends) ((ObjectSource) this.messenger).get();
                EventStore eventStore = (EventStore) ((ObjectSource) this.registry).get();
                EventStream stream = (EventStream) ((EventStream) this.extra).get();
                Executor executor = (Executor) ((ObjectSource) this.textureEntry).get();
                SyncGuard syncGuard = (SyncGuard) ((ObjectSource) this.imageStreamChannel).get();
                FeatureFactory eventClock = new FeatureFactory(23);
                ClockSource uptimeClock = new ClockSource(23);
                MetricsStore metricsStore = (MetricsStore) ((ObjectSource) this.camera).get();
                ConfigBuilder result = new ConfigBuilder();
                // The values land in ConfigBuilder fields by position rather than by name, e.g.
                // the Context in mimeType, the SyncGuard in bitrate and the MetricsStore in
                // dataSpace; code that reads the result must use this same mapping.
                result.mimeType = context;
                result.profile = backends;
                result.eventStore = eventStore;
                result.frameRate = stream;
                result.executor = executor;
                result.bitrate = syncGuard;
                result.inputTimebase = eventClock;
                result.resolution = uptimeClock;
                result.dataSpace = metricsStore;
                return result;
            }
        }
    }

    /**
     * Rejects null right away, unlike the two Long properties that build checks only later; the
     * value is kept in messenger, where build reads it.
     */
    public void setRegistrationStatus(RegistrationState registrationState) {
        if (registrationState != null) {
            this.messenger = registrationState;
        } else {
            throw new NullPointerException("Null registrationStatus");
        }
    }

    /**
     * enableStream is unboxed, so a null argument throws before any file is created. Image
     * streaming is enabled only when enableStream is true.
     */
    public final void startVideoRecording(Boolean enableStream) {
        Camera camera = (Camera) this.camera;
        // Both the handler registration further down and the second argument of the final call
        // depend on whether a stream was chosen here.
        EventStream imageStream = enableStream ? (EventStream) this.imageStreamChannel : null;
        File cacheDir = camera.g.getCacheDir();
        File tempFile = null;
        try {
            // createTempFile inserts a generated part between the REC prefix and the .mp4 suffix,
            // so repeated recordings get distinct files in the cache directory; the file is stored
            // in camera.w before the next step uses its path.
            tempFile = File.createTempFile("REC", ".mp4", cacheDir);
            camera.w = tempFile;
        } catch (IOException | SecurityException exc) {
            throw new e0_2("cannotCreateFile", exc.getMessage(), null);
        }
        try {
            camera.g(tempFile.getAbsolutePath());
        } catch (IOException exc) {
            // Each failure path resets u and w, so a failed start leaves neither the recording
            // flag nor the output file reference set.
            camera.u = false;
            camera.w = null;
            throw new e0_2("videoRecordingFailed", exc.getMessage(), null);
        }
        FeatureSet previewRequestBuilder = camera.a;
        p_2 settings = camera.i;
        AutoFocusSetting autoFocus = new AutoFocusSetting(settings, true);
        // Replaces any AUTO_FOCUS entry with one built with true; stopVideoRecording puts one with
        // false back, so the two methods must stay paired.
        previewRequestBuilder.entries.put("AUTO_FOCUS", autoFocus);
        camera.n(camera.i);
        if (imageStream != null) {
            imageStream.setStreamHandler(new CameraCallback(camera, 18));
        }
        Integer lensFacing = camera.i.a.get(CameraCharacteristics.LENS_FACING);
        // The lens facing is unboxed, so a camera that reports no value throws
        // NullPointerException here, after the file and handler have been set up and before u is
        // set.
        camera.d = lensFacing.intValue();
        // u goes true before the final call and is rolled back together with w if that call throws
        // CameraAccessException.
        camera.u = true;
        try {
            camera.o(true, imageStream != null);
        } catch (CameraAccessException exc) {
            camera.u = false;
            camera.w = null;
            throw new e0_2("videoRecordingFailed", exc.getMessage(), null);
        }
    }

    /**
     * Returns an empty string when u shows no recording in progress, without touching any feature;
     * otherwise it returns the path of the recorded file and clears camera.w.
     */
    public final String stopVideoRecording() {
        Camera camera = (Camera) this.camera;
        if (!camera.u) {
            return "";
        }
        FeatureSet previewRequestBuilder = camera.a;
        p_2 settings = camera.i;
        // Undoes the AUTO_FOCUS entry that startVideoRecording put in, and replaces FPS_RANGE with
        // a freshly built setting.
        AutoFocusSetting autoFocus = new AutoFocusSetting(settings, false);
        previewRequestBuilder.entries.put("AUTO_FOCUS", autoFocus);
        FeatureSet previewRequestBuilder2 = camera.a;
        p_2 settings2 = camera.i;
        FpsRangeSetting fpsRange = new FpsRangeSetting(settings2);
        previewRequestBuilder2.entries.put("FPS_RANGE", fpsRange);
        // u is cleared before the stop calls, so even if they fail the camera no longer reports a
        // recording in progress.
        camera.u = false;
        try {
            camera.b();
            camera.p.abortCaptures();
            camera.t.stop();
        } catch (CameraAccessException | IllegalStateException ignored) {
            // failures while stopping are ignored; the recorder is reset below
        }
        // The reset runs whatever happened in the calls above.
        camera.t.reset();
        try {
            // Failures here are reported as videoRecordingFailed and leave camera.w set, since it
            // is cleared only after this call returns.
            camera.p(null);
        } catch (CameraAccessException | IllegalStateException | InterruptedException exc) {
            throw new e0_2("videoRecordingFailed", exc.getMessage(), null);
        }
        // The path is read before w is cleared, so the caller receives the file just finished.
        String absolutePath = camera.w.getAbsolutePath();
        camera.w = null;
        return absolutePath;
    }
}
