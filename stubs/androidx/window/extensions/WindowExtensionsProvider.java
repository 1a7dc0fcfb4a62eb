// Stand-in for the device's window extensions provider: the vendor sets them; without them a stub throws.
package androidx.window.extensions;

public class WindowExtensionsProvider {
    /** The extensions the device vendor provides, or null on a device without them. */
    public static WindowExtensions extensions;

    public static WindowExtensions getWindowExtensions() {
        if (extensions == null) {
            throw new UnsupportedOperationException("Stub, replace with implementation.");
        }
        return extensions;
    }
}
