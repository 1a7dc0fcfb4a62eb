/*
 * Wires up the plugins' handlers when the object is built. Only scanner is kept as a field; the
 * CameraHelper, the face detector's MultiHandler of kind 19 and the window's MultiHandler are
 * created and not stored. The face detector channel uses StandardCodec.
 */
package app.plugin

import android.app.Activity
import app.camera.CameraHelper
import app.core2.MultiHandler
import channel.BinaryMessenger
import channel.MethodChannel
import channel.StandardCodec
import engine.DartMessenger
import io.flutter.embedding.engine.renderer.l
import permissions.PermissionChecker
import platform.PlatformWindow
import registry.PermissionRegistry

/**
 * The engine creates this when it attaches an Activity, handing in its messenger, texture registry,
 * permission registry (or null) and the host's window. It sets the plugins' handlers going: the
 * camera API, face detection, the scanner event stream and the platform channel.
 */
class PluginStart(
    activity: Activity,
    messenger: DartMessenger,
    textureRegistry: l,
    permissionRegistry: PermissionRegistry?,
    window: PlatformWindow,
) {
    /** The scanner side posts its events through this handler's postOnMain. */
    @JvmField
    val scanner: MultiHandler

    init {
        CameraHelper(activity, messenger, PermissionChecker(), permissionRegistry, textureRegistry)
        MethodChannel(messenger, "google_mlkit_face_detector", StandardCodec, null)
            .setMethodCallHandler(MultiHandler(activity, 19))
        // The messenger is cast to BinaryMessenger here, so a messenger of any other type throws
        // ClassCastException.
        scanner = MultiHandler(messenger as BinaryMessenger)
        // Its state is set right after construction, and the handler itself is not kept.
        MultiHandler(messenger).state = window
    }
}
