// Stand-in for the camera library's device quirk: stop the codec instead of flushing it after surface removal.
package androidx.camera.video.internal.compat.quirk;

public class StopCodecAfterSurfaceRemovalCrashMediaServerQuirk {
}
