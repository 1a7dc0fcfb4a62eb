// Stand-in for the device vendor's window extensions: the API level they implement.
package androidx.window.extensions;

public interface WindowExtensions {
    int getVendorApiLevel();
}
